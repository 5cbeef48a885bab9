/*
 * Describes one WebVTT CSS style rule: the selector parts that pick which cues it applies to, and
 * the font, outline, shadow, background and wrap values it carries. The STYLE_HAS_* masks are
 * distinct single bits that can be ORed into styleFlags, which starts at STYLE_NO_DEFAULTS with no
 * bits set. The DEFAULT_* constants give fallback font, size and line metrics.
 */
package com.renvovan.player.utils.webVtt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VttCssStyle {
    public static final String DEFAULT_STYLE_ID = "default_style_Id";

    /**
     * With 18 lines of 5.33% of the viewport height each, a full screen of lines takes 18 × 0.0533
     * ≈ 0.959 of the height, about 96%.
     */
    public static final float DEFAULT_LINE_HEIGHT_VH = 0.0533F; // line常量，目前为5.33%
    public static final int DEFAULT_LINE_COUNT = 18;  //最大字幕行数
    public static final int DEFAULT_FONT_SIZE_PX = 20;         //默认字号 px
    public static final int DEFAULT_FONT_COLOR = 0xffffffff; //默认字色

    public static final String DEFAULT_FONT_NAME = "Arial";


    /**
     * The masks run from 0x001 up to 0x4000, one bit each. That lets fifteen flags be combined
     * with | and tested with &, e.g. (styleFlags & STYLE_HAS_FONT_SIZE) != 0.
     */
    public static final int STYLE_HAS_FONT_NAME = 0x001;

    public static final int STYLE_HAS_FONT_SIZE = 0x002;

    public static final int STYLE_HAS_FONT_COLOR = 0x004;

    public static final int STYLE_HAS_FONT_ALPHA = 0x008;

    public static final int STYLE_HAS_FONT_STYLE = 0x010;

    public static final int STYLE_HAS_FONT_WEIGHT = 0x020;

    public static final int STYLE_HAS_OUTLINE_COLOR = 0x040;

    public static final int STYLE_HAS_OUTLINE_ALPHA = 0x080;

    public static final int STYLE_HAS_OUTLINE_WIDTH = 0x100;

    public static final int STYLE_HAS_SHADOW_COLOR = 0x200;

    public static final int STYLE_HAS_SHADOW_ALPHA = 0x400;

    public static final int STYLE_HAS_SHADOW_WIDTH = 0x800;

    public static final int STYLE_HAS_BACKGROUND_COLOR = 0x1000;

    public static final int STYLE_HAS_BACKGROUND_ALPHA = 0x2000;

    public static final int STYLE_HAS_WRAP_INFO = 0x4000;


    /**
     * ORing all fifteen masks gives 0x7FFF. This value also sets bit 0x8000, and it passes every
     * STYLE_HAS_* test.
     */
    public static final int STYLE_FULLY_SET = 0xFFFF;

    public static final int STYLE_NO_DEFAULTS = 0x0;


    /**
     * Wrap modes with fixed integer codes 0 to 2, so a mode can be kept as an int and turned back
     * into the enum.
     */
    public enum WrapStyle {
        STYLE_WRAP_DEFAULT(0),
        STYLE_WRAP_CHAR(1),
        STYLE_WRAP_NONE(2);

        private final int value;
        private WrapStyle(int v){
            value = v;
        }
        public int getValue(){
            return value;
        }
        /**
         * Searches the three codes in turn. An unknown code, e.g. 7, falls back to
         * STYLE_WRAP_DEFAULT rather than failing, so the result is never null.
         */
        public static WrapStyle fromValue(int v){
            for (WrapStyle item : WrapStyle.values()){
                if(item.getValue() == v){
                    return item;
                }
            }
            return STYLE_WRAP_DEFAULT;
        }
    }
    public static final String PSEUDO_CLASS_BOLD = "b";
    public static final String PSEUDO_CLASS_ITALIC = "i";

    public String styleId ;
    public int styleFlags = STYLE_NO_DEFAULTS;

    public String fontName ;
    public String moniFontName;
    public int fontSizePx ;
    public float fontSizePercent ;
    public float fontSizeEm ;
    public int fontColor ;
    public int fontAlpha ;

    public int spacing ;       // 文字换行间距

    public boolean mItalic ;
    public boolean mBold ;

    public int outlineColor ;  // 描边色
    public int outlineAlpha ;  // 描边透明度
    public int outlineWidth ;  // 描边宽度

    public int shadowColor ;  // 阴影色
    public int shadowAlpha ;  // 阴影透明度
    public int shadowWidth ;  // 阴影宽度

    public int backgroundColor ;  // 背景色
    public int backgroundAlpha ;  // 背景透明度

    /**
     * Starts at STYLE_WRAP_DEFAULT rather than null, so a rule that never sets wrapping still
     * holds a valid mode.
     */
    public WrapStyle wrapInfo = WrapStyle.STYLE_WRAP_DEFAULT;

    //解析部分
    public String selectorTagName;   //type-selector
    public boolean selectorValid;   //Parameter is valid
    public String selectorPseudoElement;   // 伪元素pseudo-element-selector:cue
    /**
     * The selector collections are created up front. Parsed parts can then be added without null
     * checks, and an empty collection means that selector part is absent.
     */
    public List<String> selectorPseudoClasses = new ArrayList<>();  // 伪类 pseudo-class-selector:b,i
    public List<String> selectorClasses = new ArrayList<>();  // class selector
    public Map<String, String> selectorAttributes = new HashMap<>();           //attribute selector

    @Override
    public String toString() {
        // Colours are printed as unsigned hex without zero padding: 0xff00ff00 shows as #ff00ff00,
        // but 0x0000ff00 shows as #ff00.
        return "StyleID: " + styleId + ", " +
                "FontName: " + fontName + ", " +
                "MoniFontName: " + moniFontName + ", " +
                "FontSizePercent: " + fontSizePercent + ", " +
                "FontSizePx: " + fontSizePx + ", " +
                "FontSizeEm: " + fontSizeEm + ", " +
                "FontColor: #" + Integer.toHexString(fontColor) + ", " +
                "FontAlpha: " + fontAlpha + ", " +
                "Spacing: " + spacing + ", " +
                "mItalic: " + mItalic + ", " +
                "mBold: " + mBold + ", " +
                "OutlineColor: #" + Integer.toHexString(outlineColor) + ", " +
                "OutlineAlpha: " + outlineAlpha + ", " +
                "OutlineWidth: " + outlineWidth + ", " +
                "ShadowColor: #" + Integer.toHexString(shadowColor) + ", " +
                "ShadowAlpha: " + shadowAlpha + ", " +
                "ShadowWidth: " + shadowWidth + ", " +
                "BackgroundColor: #" + Integer.toHexString(backgroundColor) + ", " +
                "BackgroundAlpha: " + backgroundAlpha + ", " +
                "WrapInfo: " + wrapInfo;
    }
}
