package com.renvovan.player.utils.webVtt;

import java.util.HashMap;
import java.util.Map;

/** The STYLE and REGION blocks of a WebVTT file, by id, with the default cue style. */
public class WebVttHeader {
    public VttCssStyle mDefaultStyle = new VttCssStyle();
    public Map<String, VttCssStyle> mStyles = new HashMap<>();
    public Map<String, VttRegion> mRegions = new HashMap<>();

    public VttCssStyle getStyle(String styleId) {
        return mStyles.get(styleId);
    }

    public VttRegion getRegion(String regionId) {
        return mRegions.get(regionId);
    }
}
