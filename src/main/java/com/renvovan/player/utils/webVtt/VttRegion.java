/*
 * Holds one WebVTT region definition: its id, width, line counts, anchor points inside the region
 * and in the viewport, and the scroll value. Numeric fields start at 0 and strings at null. width
 * is set to 0 explicitly, which gives the same result.
 */
package com.renvovan.player.utils.webVtt;

public class VttRegion {
    public String regionId ;
    public float width = 0;
    public int lines ;
    public int lineMaxScroll ;
    public float regionAnchorX ;
    public float regionAnchorY ;
    public float viewportAnchorX ;
    public float viewportAnchorY ;
    public String scroll ;

    @Override
    public String toString() {
        return "VttRegion{" +
                "regionId='" + regionId + '\'' +
                ", width=" + width +
                ", lines=" + lines +
                ", lineMaxScroll=" + lineMaxScroll +
                ", regionAnchorX=" + regionAnchorX +
                ", regionAnchorY=" + regionAnchorY +
                ", viewportAnchorX=" + viewportAnchorX +
                ", viewportAnchorY=" + viewportAnchorY +
                ", scroll='" + scroll + '\'' +
                '}';
    }

}
