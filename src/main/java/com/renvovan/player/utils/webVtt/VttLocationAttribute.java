/*
 * Holds where and how one subtitle block is placed: its position, alignment, left, right and
 * vertical margins, scale factors and angle. There is no constructor, so every field starts at 0
 * until it is assigned.
 */
package com.renvovan.player.utils.webVtt;

public class VttLocationAttribute {


    /**
     * The ALIGN_* codes start at 1, so an mAlignment left at 0 matches none of them.
     */
    public static int ALIGN_START = 1;
    public static int ALIGN_CENTER = 2;
    public static int ALIGN_END = 3;
    public static int ALIGN_TO_CENTER = 4;

    public double posX;
    public double posY;
    public int mAlignment;
    public int marginL;
    public int marginR;
    public int marginV;
    public double mScaleX;
    public double mScaleY;
    public double mAngle;

    @Override
    public String toString() {
        return "VttLocationAttribute { " +
                "posX: " + posX + ", " +
                "posY: " + posY + ", " +
                "mAlignment: " + mAlignment + ", " +
                "marginL: " + marginL + ", " +
                "marginR: " + marginR + ", " +
                "marginV: " + marginV + ", " +
                "mScaleX: " + mScaleX + ", " +
                "mScaleY: " + mScaleY + ", " +
                "mAngle: " + mAngle + " }";
    }
}
