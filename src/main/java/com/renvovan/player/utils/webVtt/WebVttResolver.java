/*
 * Turns one WebVTT cue into a styled, positioned TextView for a RelativeLayout overlay.
 * setVttHeader parses the header's styles and regions once. setVttDialogue takes a pooled view and
 * has the native parser split the cue into pieces. solveAttributes then gives each piece its style
 * (header styles, then b/i tags, then defaults) and gives the cue a position from its cue settings
 * or a region. getFinalStr builds the spanned text, and getLayoutParams turns the position into
 * margins and rules after the view is measured. Every pixel value scales with the size from
 * setVideoDisplaySize, which stays -1 until that method is called.
 */
package com.renvovan.player.utils.webVtt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovan.player.utils.Logger;
import com.renvovan.player.utils.ass.BorderedSpan;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class WebVttResolver {
    private final static String TAG = "WebVttResolver";
    /**
     * Created once per resolver; views leave it in setVttDialogue and return to it through
     * dismiss.
     */
    private VttTextViewPool mTextViewPool;
    private Context mContext;
    private Map<String, Typeface> mFontTypeface = new HashMap<>();
    /**
     * Starts as an empty header so setVttDialogue can run before setVttHeader has been called.
     */
    private WebVttHeader mVttHeader = new WebVttHeader();
    private static final int DEFAULT_VIDEO_WIDTH = -1;
    private static final int DEFAULT_VIDEO_HEIGHT = -1;
    /**
     * The -1 sentinel feeds straight into the arithmetic, and 0.0533 of this height is used
     * everywhere as one line's height: at 1080 px one line is 57.6 px.
     */
    private int videoDisplayWidth = DEFAULT_VIDEO_WIDTH;
    private int videoDisplayHeight = DEFAULT_VIDEO_HEIGHT;
    /**
     * Caps the text width: with a 1920 px display the maximum is 1344 px.
     */
    private static final float DEFAULT_MAX_SHOWING_WIDTH_FACTOR = 0.7f;

    /**
     * Appends one content attribute per non-empty split piece, in the pieces' order, then fills
     * the single location attribute for the whole cue.
     */
    private void solveAttributes(LinkedList<VttContentAttribute> contentAttributes, VttLocationAttribute locationAttribute, WebVttDialogue webVttDialogue, WebVttHeader webVttHeader) {
        for (int i = 0; i < webVttDialogue.mSplitInfos.size(); i++) {
            WebVttDialogue.SplitInfo splitInfo = webVttDialogue.mSplitInfos.get(i);
            // split content may be empty string
            if (TextUtils.isEmpty(splitInfo.content)) {
                continue;
            }

            VttContentAttribute contentAttribute = new VttContentAttribute();
            contentAttribute.text = splitInfo.content;
            // The ids are copied, so clearing them below for an identifier leaves the split info's
            // own list untouched.
            for (int j = 0; j < splitInfo.styleIds.size(); j++) {
                contentAttribute.styleIds.add(splitInfo.styleIds.get(j));
            }
            if (!webVttDialogue.mIdentifier.isEmpty()) {
                // vtt identifier hase high priority over <c.>
                contentAttribute.styleIds.clear();
                contentAttribute.styleIds.add(webVttDialogue.mIdentifier);
            }

            // Order matters: header styles set properties and flags first, then b/i tags force
            // bold or italic, and last the defaults fill only the font name, size and colour that
            // are still unset.
            solveContentAttribute(contentAttribute, webVttHeader);
            applyPseudoClassToAttribute(contentAttribute, splitInfo.pseudoClass);
            tryApplyDefaultContentAttribute(contentAttribute);
            contentAttributes.add(contentAttribute);
        }

        solveLocationAttribute(locationAttribute, webVttDialogue, webVttHeader);

    }

    // find the content attributes from header, then merge it to content attribute
    private void solveContentAttribute(VttContentAttribute contentAttribute, WebVttHeader webVttHeader) {
        // With no header the attribute stays blank, and tryApplyDefaultContentAttribute fills it
        // later.
        if (webVttHeader == null) {
            return;
        }
        boolean apply = false;
        // Styles are applied in id order and never overwrite a property already flagged. With ids
        // [a, b] that both set a colour, a's colour is kept.
        for (String styleId : contentAttribute.styleIds) {
            VttCssStyle style = webVttHeader.getStyle(styleId);
            if (style != null) {
                apply = true;
                applyStyleToAttribute(contentAttribute, style);
            }
        }

        // The header's default style is used only when none of the ids matched a header style.
        if (!apply) {
            applyStyleToAttribute(contentAttribute, webVttHeader.mDefaultStyle);
        }
    }

    // <c.xxx>xxx</c.xxx>
    // flag bits: 1 font name, 2 font size, 4 primary colour, 0x10 italic, 0x20 bold, 0x40 outline colour,
    // 0x100 outline width, 0x200 shadow colour, 0x800 shadow width, 0x1000 background colour
    private void applyStyleToAttribute(VttContentAttribute webVttAttribute, VttCssStyle style) {
        if (style == null) {
            return;
        }
        // A style with no flag bits set would change nothing, so the method returns early.
        if (style.styleFlags == 0) {
            Logger.d(TAG, "appleStyleToAttributes return due to style not set any value");
            return;
        }
        // Each property is copied only when the style sets it and the attribute does not have it
        // yet (see isContentAttributesShouldApply).
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 1)) {
            webVttAttribute.fontName = style.fontName;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 1;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 2)) {
            // Precedence is px, then em, then percent. 2em at a height of 1080 gives 2 × 0.0533 ×
            // 1080 ≈ 115.1 px; 50% gives 50 × 0.0533 × 1080 / 100 ≈ 28.8 px.
            if (style.fontSizePx != 0) {
                webVttAttribute.fontSizePx = style.fontSizePx;

            } else if (style.fontSizeEm != 0.0) {
                // height * Rate(1 line)
                webVttAttribute.fontSizePx = style.fontSizeEm * 0.0533F * videoDisplayHeight;
            } else if (style.fontSizePercent != 0.0) {
                webVttAttribute.fontSizePx = style.fontSizePercent * 0.0533F * videoDisplayHeight / 100.0F;

            }
            // The size flag is set even when all three sizes are zero. In that case fontSizePx
            // keeps its previous value and the default size is not applied later.
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 2;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 4)) {
            webVttAttribute.mPrimaryColour = style.fontColor;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 4;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 0x10)) {
            webVttAttribute.mItalic = style.mItalic;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 0x10;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 0x20)) {
            webVttAttribute.mBold = style.mBold;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 0x20;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 0x40)) {
            webVttAttribute.mOutlineColour = style.outlineColor;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 0x40;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 0x100)) {
            webVttAttribute.mOutlineWidthPx = style.outlineWidth;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 0x100;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 0x200)) {
            webVttAttribute.mShadowColor = style.shadowColor;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 0x200;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 0x800)) {
            webVttAttribute.mShadowWidthPx = style.shadowWidth;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 0x800;
        }
        if (isContentAttributesShouldApply(webVttAttribute.styleFlags, style.styleFlags, 0x1000)) {
            webVttAttribute.mBackColour = style.backgroundColor;
            webVttAttribute.styleFlags = webVttAttribute.styleFlags | 0x1000;
        }

    }

    // <b>xxx</b>, <i>xxx</i>
    private void applyPseudoClassToAttribute(VttContentAttribute contentAttribute, String pseudoClass) {
        // Runs after the header styles and ignores flags, so <b> gives bold even when a style set
        // bold to false; any other pseudo class is ignored.
        if (pseudoClass.equals("b")) {
            contentAttribute.mBold = true;
            contentAttribute.styleFlags = contentAttribute.styleFlags | 0x20;
        } else if (pseudoClass.equals("i")) {
            contentAttribute.mItalic = true;
            contentAttribute.styleFlags = contentAttribute.styleFlags | 0x10;
        }
    }

    private void solveLocationAttribute(VttLocationAttribute locationAttribute, WebVttDialogue webVttDialogue, WebVttHeader webVttHeader) {
        // A cue without settings leaves the location attribute at its defaults; getLayoutParams
        // then centres the text horizontally and anchors it to the bottom.
        if (!webVttDialogue.mCueSettings.hasSettings) {
            // no location setting included, all set as default
            return;
        }

        // A cue whose region name is found in the header is placed by that region alone; its line,
        // position and align settings are not applied.
        if (webVttDialogue.mCueSettings.region.isEmpty()) {
            applyCueSettingToAttribute(locationAttribute, webVttDialogue.mCueSettings);
        } else if (webVttHeader.getRegion(webVttDialogue.mCueSettings.region) != null) {
            applyRegionToAttribute(locationAttribute, webVttHeader.getRegion(webVttDialogue.mCueSettings.region));
        } else {
            // no matching region found in header for this vtt
            applyCueSettingToAttribute(locationAttribute, webVttDialogue.mCueSettings);
        }

    }

    /**
     * Only positive line and position values are converted; zero leaves posY or posX at its
     * default, which getLayoutParams treats as unset.
     */
    private void applyCueSettingToAttribute(VttLocationAttribute locationAttribute, VttCueSetting cueSettings) {
        if (!cueSettings.hasSettings) {
            return;
        }

        // line
        if (cueSettings.line.getValue() > 0) {
            locationAttribute.posY = getPxFromLinePosition(cueSettings.line, cueSettings.lineAlign, videoDisplayHeight);
        }
        // position
        if (cueSettings.position.getValue() > 0) {
            locationAttribute.posX = getPxFromLinePosition(cueSettings.position, cueSettings.positionAlign, videoDisplayWidth);
        }
        // align
        if (cueSettings.align != VttCueSetting.WebVttAlign.INVALID) {
            // START and LEFT map to ALIGN_START, RIGHT and END map to ALIGN_END, and any other
            // value that is not INVALID falls back to ALIGN_START.
            int align;
            if (cueSettings.align == VttCueSetting.WebVttAlign.START || cueSettings.align == VttCueSetting.WebVttAlign.LEFT) {
                align = VttLocationAttribute.ALIGN_START;
            } else if (cueSettings.align == VttCueSetting.WebVttAlign.CENTER) {
                align = VttLocationAttribute.ALIGN_CENTER;
            } else if (cueSettings.align == VttCueSetting.WebVttAlign.RIGHT || cueSettings.align == VttCueSetting.WebVttAlign.END) {
                align = VttLocationAttribute.ALIGN_END;
            } else {
                align = VttLocationAttribute.ALIGN_START;
            }
            locationAttribute.mAlignment = align;
        }
    }

    /**
     * Places the region's horizontal centre and its top edge. Take a 1920×1080 display and a
     * region with width 40, 3 lines, regionAnchor (0,100) and viewportAnchor (10,90). Then width =
     * 768, height ≈ 172.7, leftPx = 384 and topPx ≈ 172.7. This gives posX = 192 + 384 = 576 and
     * posY = 972 − 172.7 ≈ 799.3.
     */
    private void applyRegionToAttribute(VttLocationAttribute locationAttribute, VttRegion region) {

        float width = region.width * (float) videoDisplayWidth / 100.0F;
        float height = region.lines * 0.0533F * videoDisplayHeight;
        float leftPx = width / 2.0F - region.regionAnchorX * width / 100.0F;
        float topPx = region.regionAnchorY * height / 100.0F;

        // A zero width or line count leaves posX and the alignment, or posY, unset.
        if (width > 0) {
            locationAttribute.posX = region.viewportAnchorX * (float) videoDisplayWidth / 100.0F + leftPx;
            locationAttribute.mAlignment = VttLocationAttribute.ALIGN_TO_CENTER;
        }
        if (height > 0) {
            locationAttribute.posY = region.viewportAnchorY * (float) videoDisplayHeight / 100.0F - topPx;

        }
        Logger.d(TAG, "regionAnchorX: " + region.regionAnchorX + " regionAnchorY: " + region.regionAnchorY + " viewportAnchorX: " + region.viewportAnchorX + " viewportAnchorY: " + region.viewportAnchorY);
        Logger.d(TAG, "posX: " + locationAttribute.posX + " posY: " + locationAttribute.posY);

    }


    /**
     * Shifts the converted value by the whole container size, not by the text size. For example,
     * 50% of 1080 with CENTER gives 540 − 540 = 0, and 75% of 1920 with END gives −480; both count
     * as unset in getLayoutParams.
     */
    private float getPxFromLinePosition(VttCueSetting.WebVttAutoValue autoValue, VttCueSetting.WebVttAlign align, int size) {
        if (autoValue.getValue() <= 0) {
            return 0;
        }
        if (align == VttCueSetting.WebVttAlign.START || align == VttCueSetting.WebVttAlign.LEFT) {
            return getPxFromAutoValue(autoValue, size);
        } else if (align == VttCueSetting.WebVttAlign.CENTER) {
            return getPxFromAutoValue(autoValue, size) - (float) size / 2;
        } else if (align == VttCueSetting.WebVttAlign.RIGHT || align == VttCueSetting.WebVttAlign.END) {
            return getPxFromAutoValue(autoValue, size) - (float) size;
        } else {
            return getPxFromAutoValue(autoValue, size);
        }
    }

    private float getPxFromAutoValue(VttCueSetting.WebVttAutoValue autoValue, int size) {
        if (autoValue.getValue() <= 0) {
            return 0;
        }
        if (autoValue.getType() == VttCueSetting.WebVttValueType.PERCENTAGE) {
            return autoValue.getValue() * size / 100.0F;
        } else if (autoValue.getType() == VttCueSetting.WebVttValueType.PX) {
            return (float) autoValue.getValue();
        } else if (autoValue.getType() == VttCueSetting.WebVttValueType.LINE_NUMBER) {
            return autoValue.getValue() * 0.0533F * videoDisplayHeight;

        } else {
            return 0;
        }
    }

    /**
     * Reads the cue's size setting as a font size: a percentage of the display height, a number of
     * 0.0533-height lines, or raw px. It returns 0 when no positive size is set.
     */
    private float getFonSizePxFromCueSetting(VttCueSetting cueSettings) {
        float fontSize = 0;
        if (!cueSettings.hasSettings || cueSettings.size.getValue() <= 0) {
            return fontSize;
        }

        if (cueSettings.size.getType() == VttCueSetting.WebVttValueType.PERCENTAGE) {
            fontSize = cueSettings.size.getValue() * videoDisplayHeight / 100.0F;

        } else if (cueSettings.size.getType() == VttCueSetting.WebVttValueType.LINE_NUMBER) {
            fontSize = cueSettings.size.getValue() * videoDisplayHeight * 0.0533F;
        } else if (cueSettings.size.getType() == VttCueSetting.WebVttValueType.PX) {
            fontSize = (float) cueSettings.size.getValue();
        }
        return fontSize;
    }


    public WebVttResolver(Context context) {
        mContext = context;
        mTextViewPool = new VttTextViewPool(mContext);
    }

    public void destroy() {

    }

    /**
     * A null view is ignored; a recycled view can be handed out again by the next setVttDialogue.
     */
    public void dismiss(VttTextView vttTextView) {
        if (vttTextView != null) {
            mTextViewPool.recycle(vttTextView);
        }
    }

    public void setFontTypeMap(Map<String, Typeface> typeMap) {
        // Stores the given map reference itself.
        mFontTypeface = typeMap;

    }

    public void setVideoDisplaySize(int width, int height) {
        // Affects only cues resolved after the call; views already laid out keep their margins.
        this.videoDisplayWidth = width;
        this.videoDisplayHeight = height;
    }

    /**
     * Fills only the properties still unset after styles and tags: Arial, one line height as the
     * size (57.6 px at a height of 1080), and white.
     */
    private void tryApplyDefaultContentAttribute(VttContentAttribute contentAttribute) {
        if ((contentAttribute.styleFlags & 1) == 0) {
            contentAttribute.fontName = "Arial";
            contentAttribute.styleFlags = contentAttribute.styleFlags | 1;

        }
        if ((contentAttribute.styleFlags & 2) == 0) {
            contentAttribute.fontSizePx = videoDisplayHeight * 0.0533F;
            contentAttribute.styleFlags = contentAttribute.styleFlags | 2;

        }
        if ((contentAttribute.styleFlags & 4) == 0) {
            contentAttribute.mPrimaryColour = Color.WHITE;
            contentAttribute.styleFlags = contentAttribute.styleFlags | 4;
        }
    }


    /**
     * Appends each piece's text in order and covers its [start, end) range with spans, so each
     * piece keeps its own style within one builder.
     */
    private SpannableStringBuilder getFinalStr(LinkedList<VttContentAttribute> contentAttributes, int maxWidth) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // If all content attributes config the same, then just merge, so no need to use multi SpannableStringBuilder
        mergeListToOneIfSameStyle(contentAttributes);
        int spanStartIndex = 0;
        int spanEndIndex = 0;
        for (VttContentAttribute contentAttribute : contentAttributes) {
            Logger.d(TAG, "getFinalStr, contentAttribute: " + contentAttribute.toString());

            // Empty text adds nothing, so the indices stay put and no zero-length spans are added.
            if (contentAttribute.text.isEmpty()) {
                continue;
            }
            // Text with an outline, a shadow or a background is pre-wrapped to maxWidth with
            // explicit newlines. The Paint only gets the text size, so the measurement ignores the
            // font name, bold and italic.
            boolean supportOutline = contentAttribute.mOutlineWidthPx > 0 || contentAttribute.mShadowWidthPx > 0 || contentAttribute.mBackColour != 0;
            if (supportOutline) {
                // Need to handle new line split
                Paint paint = new Paint();
                paint.setTextSize((float) contentAttribute.fontSizePx);
                contentAttribute.text = splitTextIntoLines(contentAttribute.text, maxWidth, paint);
            }


            span.append(contentAttribute.text);
            // The end index must be computed after the wrapping above, because the wrapping can
            // insert newlines and change the length.
            spanEndIndex = spanEndIndex + contentAttribute.text.length();

            if (supportOutline) {
                // should use BorderedSpan
                BorderedSpan.BorderStyle borderStyle = new BorderedSpan.BorderStyle();
                borderStyle.fontName = contentAttribute.fontName;
                borderStyle.fontSize = contentAttribute.fontSizePx;
                borderStyle.mPrimaryColour = contentAttribute.mPrimaryColour;
                borderStyle.mBackColor = contentAttribute.mBackColour;
                borderStyle.mSecondaryColour = contentAttribute.mSecondaryColour;
                borderStyle.mBold = contentAttribute.mBold;
                borderStyle.mItalic = contentAttribute.mItalic;
                borderStyle.mUnderline = contentAttribute.mUnderline;
                borderStyle.mStrikeOut = contentAttribute.mStrikeOut;
                borderStyle.mOutlineColour = contentAttribute.mOutlineColour;
                borderStyle.mOutlineWidth = contentAttribute.mOutlineWidthPx;
                // Shadow values are copied only for a positive shadow width; otherwise the border
                // style keeps its own defaults.
                if (contentAttribute.mShadowWidthPx > 0) {
                    borderStyle.mShadowWidth = contentAttribute.mShadowWidthPx;
                    borderStyle.mShadowColor = contentAttribute.mShadowColor;
                }

                BorderedSpan borderedSpan = new BorderedSpan(borderStyle);
                span.setSpan(borderedSpan, spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            span.setSpan(new TypefaceSpan(contentAttribute.fontName), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // default is in px style
            span.setSpan(new AbsoluteSizeSpan((int) contentAttribute.fontSizePx), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(contentAttribute.mPrimaryColour), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold and italic together need one BOLD_ITALIC span; two separate spans are not used
            // here.
            if (contentAttribute.mBold && contentAttribute.mItalic) {
                span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (contentAttribute.mBold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (contentAttribute.mItalic) {
                span.setSpan(new StyleSpan(Typeface.ITALIC), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (contentAttribute.mUnderline) {
                span.setSpan(new UnderlineSpan(), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (contentAttribute.mStrikeOut) {
                span.setSpan(new StrikethroughSpan(), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Advanced after the spans are set, so it always equals spanEndIndex at the start of
            // the next piece.
            spanStartIndex = spanStartIndex + contentAttribute.text.length();
        }
        return span;
    }

    /**
     * Collapses the list into one attribute when every piece with real text (not empty and not a
     * lone "\n") has the same style as the first such piece. For example, ["Hello", "\n", "world"]
     * in one style becomes a single "Hello\nworld". A null element or any style difference leaves
     * the list unchanged.
     */
    private void mergeListToOneIfSameStyle(LinkedList<VttContentAttribute> contentAttributes) {
        if (contentAttributes == null || contentAttributes.isEmpty() || contentAttributes.size() < 2) {
            // nothing to merge
            return;
        }

        // maybe different style? then do not optimise
        // maybe empty, if content like this: <c.xxxx></c.xxxx>, treat as same style
        VttContentAttribute baseAttribute = null;
        for (VttContentAttribute contentAttribute : contentAttributes) {
            if (contentAttribute == null) {
                // this should not happen
                return;
            }
            if (contentAttribute.text != null && !contentAttribute.text.isEmpty() && !"\n".equals(contentAttribute.text)) {
                // skip newline char
                if (baseAttribute == null) {
                    baseAttribute = contentAttribute;
                } else {
                    if (!baseAttribute.isSameStyle(contentAttribute)) {
                        // not the same style, not meet the optimising condition
                        return;
                    }
                }
            }
        }

        // If no piece holds real text, the list is left as it is.
        if (baseAttribute == null) {
            return;
        }

        // The first text piece is cloned, and all texts are joined into the clone, newlines
        // included.
        VttContentAttribute newAttribute = baseAttribute.clone();
        StringBuilder content = new StringBuilder();
        for (VttContentAttribute contentAttribute : contentAttributes) {
            if (contentAttribute != null && contentAttribute.text != null) {
                content.append(contentAttribute.text);
            }

        }
        newAttribute.text = content.toString();
        contentAttributes.clear();
        contentAttributes.add(newAttribute);
    }

    /**
     * Normalises CRLF and CR to LF and splits the text into paragraphs. Each paragraph is broken
     * into lines that fit maxWidth, backing off to the last whitespace where possible, and the
     * lines are joined with '\n'. For "aaa bbb" with room for 5 chars, the break moves back to
     * index 4, giving "aaa " + "\n" + "bbb".
     */
    private String splitTextIntoLines(String text, int maxWidth, Paint paint) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        if (text.equals("\n")) {
            // real new line char
            return text;
        }
        String normalized = text.replace("\r\n", "\n").replace('\r', '\n');
        // The -1 limit keeps trailing empty strings, so a trailing or doubled newline survives the
        // split and rejoin.
        String[] paragraphs = normalized.split("\n", -1);
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < paragraphs.length; i++) {
            String paragraph = paragraphs[i];
            // An empty paragraph keeps its newline, except when it is the last one; this keeps
            // blank lines without adding an extra trailing newline.
            if (paragraph.isEmpty()) {
                if (i < paragraphs.length - 1) {
                    builder.append('\n');
                }
                continue;
            }
            int length = paragraph.length();
            int start = 0;
            while (start < length) {
                int measured = paint.breakText(paragraph, start, length, true, maxWidth, null);
                if (measured <= 0) {
                    // This guarantees the loop ends even when maxWidth is narrower than one glyph,
                    // including a width of 0 when the display size was never set.
                    measured = 1; // always advance at least one character
                }
                int end = start + measured;
                if (end < length && !Character.isWhitespace(paragraph.charAt(end))) {
                    // try to wrap on word boundary
                    int lastSpace = end;
                    while (lastSpace > start && !Character.isWhitespace(paragraph.charAt(lastSpace - 1))) {
                        lastSpace--;
                    }
                    // With no whitespace in the segment, the line is cut at the measured count,
                    // mid-word.
                    if (lastSpace > start) {
                        end = lastSpace;
                    }
                }
                builder.append(paragraph, start, end);
                if (end < length) {
                    builder.append('\n');
                }
                start = end;
            }

            if (i < paragraphs.length - 1) {
                builder.append('\n');
            }
        }

        return builder.toString();
    }

    /**
     * Example: with the attribute at 0x4 and the style at 0x14, checking 0x10 gives true, while
     * checking 4 gives false because the attribute already has it.
     */
    private boolean isContentAttributesShouldApply(int webVttAttributeFlag, int webVttCssStyleFlag, int checkFlag) {
        return (webVttAttributeFlag & checkFlag) == 0 && (webVttCssStyleFlag & checkFlag) != 0;
    }

    public void setVttHeader(String content) {
        // Cues resolved later look up styles and regions in this header; if the native library is
        // not loaded, the header is empty.
        mVttHeader = WebVttUtils.parseWebVttHeader(content);
    }

    /**
     * 解析完成并绑定
     */
    public VttTextView setVttDialogue(String vttDialogue) {
        // The view is obtained before parsing, so even the early return below hands back a pooled
        // view.
        VttTextView vttTextView = mTextViewPool.obtain();
        vttTextView.setContent(vttDialogue);

        WebVttDialogue webVttDialogue = WebVttUtils.parseWebVttDialogue(mVttHeader, vttDialogue);
        Logger.d(TAG, "vttDialogue:" + webVttDialogue.toString());

        // Such a cue is returned without text or layout params being set by this call.
        if (webVttDialogue.mContent.contains("{\\p0}")) {
            // content contains DrawingCommands, do not support
            Logger.e(TAG, "DrawingCommands not support");
            return vttTextView;
        }
        // Get format style.
        LinkedList<VttContentAttribute> contentAttributes = new LinkedList<>();
        VttLocationAttribute locationAttribute = new VttLocationAttribute();
        Logger.d(TAG, "contentAttributes: " + contentAttributes.toString());
        Logger.d(TAG, "locationAttribute: " + locationAttribute.toString());
        solveAttributes(contentAttributes, locationAttribute, webVttDialogue, mVttHeader);

        // 1920 gives 1344 px; with the size still at -1 this truncates to 0.
        int maxShowingWidth = (int) (videoDisplayWidth * DEFAULT_MAX_SHOWING_WIDTH_FACTOR);
        // content can be empty string, if style is specified
        vttTextView.setText(getFinalStr(contentAttributes, maxShowingWidth), TextView.BufferType.SPANNABLE);
        vttTextView.setMaxWidth(maxShowingWidth);
        Logger.d(TAG, "maxWidth: " + vttTextView.getMaxWidth());
        vttTextView.setEllipsize(null);
        vttTextView.setSingleLine(false);
        vttTextView.setGravity(Gravity.CENTER);
        /* start of measure vttTextView before set top/left margin */
        int widthSpec = View.MeasureSpec.makeMeasureSpec(maxShowingWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        vttTextView.measure(widthSpec, heightSpec);
        float measuredContentWidth = vttTextView.getMeasuredWidth();
        float measuredContentHeight = vttTextView.getMeasuredHeight();
        Logger.d(TAG, "Initial measure - w: " + measuredContentWidth + ", h: " + measuredContentHeight);
        /* end of measure vttTextView before set top/left margin */


        RelativeLayout.LayoutParams layParams = getLayoutParams(locationAttribute, measuredContentWidth, measuredContentHeight);

        vttTextView.setLayoutParams(layParams);

        return vttTextView;
    }

    /**
     * Builds margins and rules relative to the parent layout. A posX or posY of zero or less
     * counts as unset.
     */
    private RelativeLayout.LayoutParams getLayoutParams(VttLocationAttribute locationAttribute, float measuredContentWidth, float measuredContentHeight) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        /* start of set left margin */
        // 'x' marks the x coordinate of the text flow area
        double x = locationAttribute.posX;
        int fixAlign = locationAttribute.mAlignment;
        if (x > 0 || locationAttribute.posY > 0) {
            // one of the cues has settings
            if (x > 0) {
                int newX = 0;
                // With x 400 and text 200 wide: START gives 400, CENTER 300, END 200, and
                // ALIGN_TO_CENTER 300.
                if (fixAlign == VttLocationAttribute.ALIGN_START) {
                    newX = (int) x; // left aligment, text start at x
                } else if (fixAlign == VttLocationAttribute.ALIGN_CENTER) {
                    newX = (int) (x - measuredContentWidth / 2); // center alignment, shifted by half the text width
                } else if (fixAlign == VttLocationAttribute.ALIGN_END) {
                    newX = (int) (x - measuredContentWidth); // end alignment, shifted by the text width
                } else if (fixAlign == VttLocationAttribute.ALIGN_TO_CENTER) {
                    newX = (int) (x - measuredContentWidth / 2); // css settings, text-align eq center
                } else {
                    // this should not happen
                    newX = (int) x;
                }
                lp.leftMargin = newX;
            }
            if (locationAttribute.posY > 0) {
                // css line: top of the textview
                lp.topMargin = (int) (locationAttribute.posY);
            }
        }

        // Fix alignment, if x is not set, center display
        if (x <= 0) {
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        // Without a y position the text sits one line height above the bottom, about 57 px at a
        // height of 1080.
        if (locationAttribute.posY <= 0) {
            lp.bottomMargin = (int) (videoDisplayHeight * 0.0533F);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // Valid check
        if (lp.leftMargin <= 0 || lp.leftMargin + measuredContentWidth >= videoDisplayWidth) {
            // invalid posX, revert now
            if (locationAttribute.posX > 0) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
        }
        // A top margin of zero or at least the display height falls back to bottom anchoring; for
        // an unset y this repeats the rule above.
        if (lp.topMargin <= 0 || lp.topMargin >= videoDisplayHeight) {
            lp.bottomMargin = (int) (videoDisplayHeight * 0.0533F);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        String marginStr = lp.leftMargin + ":" + lp.topMargin + ":" + lp.rightMargin + ":" + lp.bottomMargin;
        Logger.d(TAG, "layoutParams margin: L Top R Bottom " + marginStr);

        return lp;
    }
}
