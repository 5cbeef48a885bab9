/*
 * Holds the text of one run of subtitle text and its resolved look, as plain public fields. A new
 * instance starts with an empty styleIds list and every other field at its Java default (null, 0
 * or false). clone gives a copy whose styleIds list can change without touching the source.
 * isSameStyle tells whether two runs would render alike whatever their text.
 */
package com.renvovan.player.utils.webVtt;

import java.util.ArrayList;

public class VttContentAttribute {

    // 文本内容
    public String text;
    /**
     * The constructor and clone both keep this list non-null, and isSameStyle relies on that for
     * this object. toString prints it under the label overrideStyle, so ids a and b show as
     * overrideStyle='[a, b]'.
     */
    public ArrayList<String> styleIds;
    public int styleFlags;
    public String fontName;
    public String moniFontName;
    public double fontSizePx;
    public int mPrimaryColour;
    public int mSecondaryColour;
    public boolean mBold;
    public boolean mItalic;
    public boolean mUnderline;
    public boolean mStrikeOut;
    public int mBorderStyle;
    public int mOutlineColour;
    public int mOutlineWidthPx;
    public int mShadowColor;
    public int mShadowWidthPx;
    public int mBackColour;

    public VttContentAttribute() {
        styleIds = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "ContentAttribute{" +
                "text='" + text + '\'' +
                ", overrideStyle='" + styleIds.toString() + '\'' +
                ", fontName='" + fontName + '\'' +
                ", fontSizePx=" + fontSizePx +
                ", mPrimaryColour=" + mPrimaryColour +
                ", mSecondaryColour=" + mSecondaryColour +
                ", mBold=" + mBold +
                ", mItalic=" + mItalic +
                ", mUnderline=" + mUnderline +
                ", mStrikeOut=" + mStrikeOut +
                ", mOutlineColour=" + mOutlineColour +
                ", mOutlineWidthPx=" + mOutlineWidthPx +
                ", mBorderStyle=" + mBorderStyle +
                ", mBackColour=" + mBackColour +
                ", mShadowColor=" + mShadowColor +
                ", mShadowWidthPx=" + mShadowWidthPx +
                '}';
    }

    @Override
    public VttContentAttribute clone() {
        VttContentAttribute obj = new VttContentAttribute();
        obj.text = this.text;
        obj.styleIds = new ArrayList<>();
        obj.styleIds.addAll(this.styleIds);
        obj.styleFlags = this.styleFlags;
        obj.fontName = this.fontName;
        obj.moniFontName = this.moniFontName;
        obj.fontSizePx = this.fontSizePx;
        obj.mPrimaryColour = this.mPrimaryColour;
        obj.mSecondaryColour = this.mSecondaryColour;
        obj.mBold = this.mBold;
        obj.mItalic = this.mItalic;
        obj.mUnderline = this.mUnderline;
        obj.mOutlineColour = this.mOutlineColour;
        obj.mOutlineWidthPx = this.mOutlineWidthPx;
        obj.mShadowColor = this.mShadowColor;
        obj.mShadowWidthPx = this.mShadowWidthPx;
        obj.mBackColour = this.mBackColour;
        obj.mStrikeOut = this.mStrikeOut;
        obj.mBorderStyle = this.mBorderStyle;
        return obj;
    }

    /**
     * Compares every rendering field except text, styleFlags and moniFontName, so two runs with
     * different words but the same look return true. A null argument returns false. This object's
     * fontName must be non-null, since equals is called on it; a null fontName on the argument
     * just yields false. The id lists are compared in order, so [a, b] and [b, a] count as
     * different.
     */
    public boolean isSameStyle(VttContentAttribute style) {
        if(style == null){
            return false;
        }else {
            return (this.styleIds.equals(style.styleIds)) &&
                    (this.fontName.equals(style.fontName)) &&
                    (this.fontSizePx == style.fontSizePx) &&
                    (this.mPrimaryColour == style.mPrimaryColour) &&
                    (this.mSecondaryColour == style.mSecondaryColour) &&
                    (this.mBold == style.mBold) &&
                    (this.mItalic == style.mItalic) &&
                    (this.mUnderline == style.mUnderline) &&
                    (this.mStrikeOut == style.mStrikeOut) &&
                    (this.mOutlineColour == style.mOutlineColour) &&
                    (this.mOutlineWidthPx == style.mOutlineWidthPx) &&
                    (this.mShadowColor == style.mShadowColor) &&
                    (this.mShadowWidthPx == style.mShadowWidthPx) &&
                    (this.mBackColour == style.mBackColour) &&
                    (this.mBorderStyle == style.mBorderStyle);
        }

    }

}
