/*
 * Models the settings of one WebVTT cue: region, writing direction, line, position, size and text
 * alignment. The constructor puts every field in a non-null "not given" state: an empty region,
 * INVALID enums, value holders of type INVALID, and false flags. Each enum carries a fixed integer
 * code, and its fromValue returns INVALID for unknown codes. WebVttAutoValue pairs a number with
 * its unit.
 */
package com.renvovan.player.utils.webVtt;

public class VttCueSetting {
     public boolean hasSettings;
     public String region ;
     public WebVttVertical vertical ;
     public WebVttAutoValue line;
     public WebVttAlign lineAlign;
     public WebVttAutoValue position ;
     public WebVttAlign positionAlign;
     public WebVttAutoValue size ;
     public WebVttAlign align  ;
     public boolean snapToLines ;

    public VttCueSetting()
    {
        hasSettings = false;
        region = "";
        vertical = WebVttVertical.INVALID;
        // Each of the three value holders is a separate instance, so changing line never changes
        // position or size.
        line = new WebVttAutoValue();
        lineAlign = WebVttAlign.INVALID;
        position = new WebVttAutoValue();
        positionAlign = WebVttAlign.INVALID;
        size = new WebVttAutoValue();
        align = WebVttAlign.INVALID;
        snapToLines = false;
    }

    public enum WebVttVertical{
        INVALID(-1),
        RL(0),
        LR(1);

        private final int value;
        private WebVttVertical(int v){
            this.value = v;
        }
        public int getValue(){
            return value;
        }
        /**
         * Searches the constants in turn. An unmatched code, e.g. 5, returns INVALID, never null;
         * the fromValue methods of the other enums below work the same way.
         */
        public static WebVttVertical fromValue(int v){
            for (WebVttVertical item: WebVttVertical.values()){
                if(item.getValue() == v){
                    return item;
                }
            }
            return INVALID;
        }
    }

    /**
     * Alignment values shared by align, lineAlign and positionAlign. INVALID is what the
     * constructor sets.
     */
    public enum WebVttAlign {
        INVALID(-1),
        AUTO(0),
        LEFT(1),
        CENTER(2),
        RIGHT(3),
        START(4),
        END(5),
        TO_CENTER(6);

        private final int value;
        private WebVttAlign(int v){
            this.value = v;
        }
        public int getValue(){
            return value;
        }
        public static WebVttAlign fromValue(int v){
            for (WebVttAlign item: WebVttAlign.values()){
                if(item.getValue() == v){
                    return item;
                }
            }
            return INVALID;
        }

    }


    /**
     * The unit of a WebVttAutoValue. INVALID is the state of a holder that has no value.
     */
    public enum WebVttValueType{
        INVALID(-1),
        PERCENTAGE(0),
        PX(1),
        LINE_NUMBER(2);

        private final int value;
        private WebVttValueType(int v){
            this.value = v;
        }
        public int getValue(){
            return value;
        }
        public static WebVttValueType fromValue(int v){
            for (WebVttValueType item: WebVttValueType.values()){
                if(item.getValue() == v){
                    return item;
                }
            }
            return INVALID;
        }
    }

    /**
     * Holds a number with its unit, e.g. 10 with LINE_NUMBER or 50 with PERCENTAGE. A default
     * holder has value 0.0 and type INVALID, so test the type to see whether a value exists; 0 can
     * be a real value.
     */
    public static class WebVttAutoValue{
        private WebVttValueType type;
        private float value;

        public WebVttAutoValue(){
            value = 0.0f;
            type = WebVttValueType.INVALID;
        }

        /**
         * The two default assignments are overwritten at once, so the holder ends up with exactly
         * the arguments. A null type stays null rather than becoming INVALID.
         */
        public WebVttAutoValue(float value, WebVttValueType type){
            this.value = 0.0f;
            this.type = WebVttValueType.INVALID;
            this.value = value;
            this.type = type;
        }
        public WebVttValueType getType(){
            return type;
        }

        public float getValue(){
            return value;
        }

        public void setType(WebVttValueType t){
            this.type = t;
        }
        public void setValue(float v){
            this.value = v;
        }

        @Override
        public String toString() {
            // Prints the value, then the type name, e.g. 50.0 PERCENTAGE, or 0.0 INVALID for an
            // unset holder.
            return value + " " + type;
        }
    }

    public enum WebVttCssFontStyle{
        INVALID(-1),
        NORMAL(0),
        ITALIC(1);

        private final int value;
        private WebVttCssFontStyle(int v){
            this.value = v;
        }
        public int getValue(){
            return value;
        }
        public static WebVttCssFontStyle fromValue(int v){
            for (WebVttCssFontStyle item: WebVttCssFontStyle.values()){
                if(item.getValue() == v){
                    return item;
                }
            }
            return INVALID;
        }
    }

    public enum WebVttCssFontWeight {
        INVALID(-1),
        NORMAL(0),
        BOLD(1);

        private final int value;
        private WebVttCssFontWeight(int v){
            this.value = v;
        }
        public int getValue(){
            return value;
        }
        public static WebVttCssFontWeight fromValue(int v){
            for (WebVttCssFontWeight item: WebVttCssFontWeight.values()){
                if(item.getValue() == v){
                    return item;
                }
            }
            return INVALID;
        }
    }

    @Override
    public String toString() {
        return "CueSetting{" +
                "hasSettings=" + hasSettings +
                ", region='" + region + '\'' +
                ", vertical=" + vertical +
                ", line=" + line +
                ", lineAlign=" + lineAlign +
                ", position=" + position +
                ", positionAlign=" + positionAlign +
                ", size=" + size +
                ", align=" + align +
                ", snapToLines=" + snapToLines +
                '}';
    }
}
