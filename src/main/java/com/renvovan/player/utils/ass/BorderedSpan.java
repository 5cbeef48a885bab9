/*
 * A ReplacementSpan that sizes and paints its text from a BorderStyle. getSize leaves room for an
 * outline on both sides and a shadow on one side. draw paints its layers in order, each later one
 * covering the earlier.
 */
package com.renvovan.player.utils.ass;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

/**
 * Draws its text with a background box, a shadow offset by the shadow width and an outline of the
 * outline width, then the text itself in the primary colour.
 */
public class BorderedSpan extends ReplacementSpan {
    /**
     * The fields are read again at each getSize and draw call, not copied in the constructor.
     */
    public static class BorderStyle {
        public String fontName;
        public double fontSize;
        public int mPrimaryColour;
        public int mSecondaryColour;
        public int mBackColor;
        public boolean mBold;
        public boolean mItalic;
        public boolean mUnderline;
        public boolean mStrikeOut;
        public int mOutlineColour;
        public int mOutlineWidth;
        public int mShadowWidth;
        /**
         * Opaque black unless set; the other colours start at 0, and a zero mBackColor means no
         * background box.
         */
        public int mShadowColor = 0xff000000;
    }

    private final BorderStyle style;

    public BorderedSpan(BorderStyle style) {
        this.style = style;
    }

    /**
     * Rewrites the passed Paint on each call, so the span overrides the typeface, size and
     * decorations the layout gave; bold with italic gives BOLD|ITALIC = 1|2 = 3, which is
     * BOLD_ITALIC.
     */
    private void apply(Paint paint) {
        int typefaceStyle = (style.mBold ? Typeface.BOLD : 0) | (style.mItalic ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(style.fontName, typefaceStyle));
        paint.setTextSize((float) style.fontSize);
        paint.setUnderlineText(style.mUnderline);
        paint.setStrikeThruText(style.mStrikeOut);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        apply(paint);
        // fm is null when only the width is wanted, as in draw's background call; otherwise the
        // line metrics come from the styled paint.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // Example: text 100px wide with outline 2 and shadow 3 gives 100 + 4 + 3 = 107.
        return Math.round(paint.measureText(text, start, end)) + 2 * style.mOutlineWidth + style.mShadowWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        apply(paint);
        // The text starts one outline width in, leaving room for the stroke on the left.
        float textX = x + style.mOutlineWidth;
        // Only the paint style is put back at the end; the colour and typeface stay as set here.
        Paint.Style oldStyle = paint.getStyle();
        if (style.mBackColor != 0) {
            paint.setColor(style.mBackColor);
            paint.setStyle(Paint.Style.FILL);
            // The box covers the full measured width, outline and shadow included, from the line's
            // top to its bottom.
            canvas.drawRect(x, top, x + getSize(paint, text, start, end, null), bottom, paint);
        }
        if (style.mShadowWidth > 0) {
            paint.setColor(style.mShadowColor);
            paint.setStyle(Paint.Style.FILL);
            // The shadow is the text moved right and down by the shadow width.
            canvas.drawText(text, start, end, textX + style.mShadowWidth, y + style.mShadowWidth, paint);
        }
        if (style.mOutlineWidth > 0) {
            paint.setColor(style.mOutlineColour);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the glyph edge, so twice the width puts mOutlineWidth
            // outside it; the fill drawn next covers the inner half.
            paint.setStrokeWidth(2f * style.mOutlineWidth);
            canvas.drawText(text, start, end, textX, y, paint);
        }
        paint.setColor(style.mPrimaryColour);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, textX, y, paint);
        paint.setStyle(oldStyle);
    }
}
