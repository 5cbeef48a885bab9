/*
 * Shows a centered popup where the user picks one of four text sizes, each mapped by position to
 * an entry in scaleFactors. onCreate first reads the preview text's current size as the base, then
 * builds one row per label into the container and keeps the rows in optionViews. A row click goes
 * through updateSelection, which restyles every row in place and rescales the preview. Confirm
 * sends the chosen factor to onSizeChanged. Launcher builds the dialog and runs the caller's block
 * on it, for example to set onSizeChanged or selectedIndex, before it is shown.
 */
package com.belbedor.cgx.v.mine.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseActivity
import com.lxj.xpopup.core.CenterPopupView
import popup.DialogOptions

class FontSizeDialog(context: Context) : CenterPopupView(context) {

    var onSizeChanged: ((Float) -> Unit)? = null
    /**
     * Base preview size in sp. It stays 0 until onCreate finds the preview view, and
     * updatePreviewSize does nothing while it is 0 or below.
     */
    private var baseTextSize: Float = 0f

    private val sizeLabels = arrayOf(
        context.getString(R.string.font_size_small),
        context.getString(R.string.font_size_standard),
        context.getString(R.string.font_size_large),
        context.getString(R.string.font_size_extra_large)
    )

    /** 与 sizeLabels 顺序对应的缩放系数：小 0.85，标准 1.0，大 1.15，超大 1.3 */
    val scaleFactors = floatArrayOf(0.85f, 1.0f, 1.15f, 1.3f)

    /** 默认选中"标准" */
    var selectedIndex = 1

    /**
     * Rows in the same order as sizeLabels, so a list index is also an index into scaleFactors;
     * updateSelection depends on that match.
     */
    private val optionViews = mutableListOf<View>()

    /**
     * These colors are resolved on first use while the rows are styled, not at construction.
     */
    private val mainColor by lazy { context.getColor(R.color.main_color) }
    private val selectedBgColor by lazy { context.getColor(R.color.episode_cell_current_bg) }
    private val textDark by lazy { context.getColor(R.color.AFF333333) }
    private val borderGray by lazy { context.getColor(R.color.AFFD8D8D8) }

    override fun getImplLayoutId(): Int = R.layout.dialog_font_size

    override fun onCreate() {
        // 以 tv_preview_text 当前的 sp 值作为基准字号
        val previewTextView = findViewById<TextView>(R.id.tv_preview_text)
        if (previewTextView != null) {
            // TextView.textSize is in pixels, so dividing by scaledDensity converts it to sp. For
            // example, 48px at a scaledDensity of 3 gives 16sp. This reads the size before
            // updatePreviewSize has changed it.
            baseTextSize = previewTextView.textSize / context.resources.displayMetrics.scaledDensity
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }

        val container = findViewById<LinearLayout>(R.id.ll_options_container)
        if (container != null) {
            // Clearing both the container and the list keeps optionViews matched to the
            // container's children, even if rows are built again.
            container.removeAllViews()
            optionViews.clear()

            val dp8 = 8.dp()
            val dp12 = 12.dp()

            // Each row holds a rounded background, a dot indicator, a weighted label and, on the
            // selected row only, a check mark. The tags "indicator", "label" and "check" are what
            // updateSelection later uses to find these children.
            sizeLabels.forEachIndexed { index, label ->
                val itemView = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 2.dp()
                        bottomMargin = 2.dp()
                    }
                    setPadding(dp12, dp8, dp12, dp8)
                }

                val bgDrawable = GradientDrawable().apply {
                    cornerRadius = 6.dp().toFloat()
                    setColor(if (index == selectedIndex) selectedBgColor else Color.TRANSPARENT)
                }
                itemView.background = bgDrawable

                val indicator = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(16.dp(), 16.dp()).apply {
                        marginEnd = 10.dp()
                    }
                    val dot = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setSize(16.dp(), 16.dp())
                        if (index == selectedIndex) {
                            setColor(mainColor)
                        } else {
                            // An unselected dot is an outline only. For example, 1.5dp at density
                            // 3 gives 4.5 + 0.5 = 5.0, which becomes a 5px stroke.
                            setStroke(1.5f.dp().toInt(), borderGray)
                            setColor(Color.TRANSPARENT)
                        }
                    }
                    background = dot
                    tag = "indicator"
                }
                itemView.addView(indicator)

                val tvLabel = TextView(context).apply {
                    text = label
                    textSize = 14f
                    setTextColor(if (index == selectedIndex) mainColor else textDark)
                    // A width of 0 with weight 1 lets the label fill the remaining space, which
                    // pushes any check mark to the row's end.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    tag = "label"
                }
                itemView.addView(tvLabel)

                if (index == selectedIndex) {
                    itemView.addView(createCheckMark())
                }

                // Each listener captures its own row index.
                itemView.setOnClickListener { updateSelection(index) }

                container.addView(itemView)
                optionViews.add(itemView)
            }

            // 初始同步预览字号（默认选中"标准"）
            updatePreviewSize()
        }

        // Confirming hands the selected scale to onSizeChanged (nothing else ever called it).
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener { onSizeChanged?.invoke(scaleFactors[selectedIndex]); dismiss() }
    }

    private fun updateSelection(newIndex: Int) {
        // Re-tapping the selected row changes nothing, so no drawables are rebuilt.
        if (newIndex == selectedIndex) return
        selectedIndex = newIndex

        optionViews.forEachIndexed { index, view ->
            val isSelected = index == selectedIndex
            // A child that is not a LinearLayout is skipped, and the loop moves on to the next
            // row.
            val item = view as? LinearLayout ?: return@forEachIndexed

            // Every row gets a fresh drawable, styled the same way onCreate styles it, so that
            // selected and unselected rows stay visually consistent.
            item.background = GradientDrawable().apply {
                cornerRadius = 6.dp().toFloat()
                setColor(if (isSelected) selectedBgColor else Color.TRANSPARENT)
            }

            val indicator = item.findViewWithTag<View>("indicator")
            indicator?.let {
                val dot = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setSize(16.dp(), 16.dp())
                    if (isSelected) {
                        setColor(mainColor)
                    } else {
                        setStroke(1.5f.dp().toInt(), borderGray)
                        setColor(Color.TRANSPARENT)
                    }
                }
                it.background = dot
            }

            val label = item.findViewWithTag<TextView>("label")
            label?.setTextColor(if (isSelected) mainColor else textDark)

            val checkMark = item.findViewWithTag<View>("check")
            // A check mark is added or removed only when its presence differs from the row's
            // state, so each row has at most one check mark.
            if (isSelected && checkMark == null) {
                item.addView(createCheckMark())
            } else if (!isSelected && checkMark != null) {
                item.removeView(checkMark)
            }
        }

        updatePreviewSize()
    }

    private fun createCheckMark(): TextView {
        return TextView(context).apply {
            text = "✓"
            textSize = 14f
            setTextColor(mainColor)
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tag = "check"
        }
    }

    /**
     * 按当前选中的选项缩放预览文字
     */
    private fun updatePreviewSize() {
        if (baseTextSize <= 0f) return
        val scale = scaleFactors[selectedIndex]
        // Example: with a base of 16sp and "large" selected, this gives 16 × 1.15 / 1.0 = 18.4sp.
        val effectiveSize = baseTextSize * scale / scaleFactors[1]  // 以「标准」为 1.0 基准
        findViewById<TextView>(R.id.tv_preview_text)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, effectiveSize)
    }

    /**
     * Adding 0.5 before toInt rounds to the nearest pixel instead of truncating. For example, 6dp
     * at density 2.75 gives 16.5 + 0.5 = 17px.
     */
    private fun Int.dp() = (this * context.resources.displayMetrics.density + 0.5f).toInt()
    /**
     * This version keeps the fraction, so callers such as the stroke width decide how to truncate
     * it.
     */
    private fun Float.dp() = (this * context.resources.displayMetrics.density + 0.5f)

    companion object {
        /** An option row's click (OptionClickListener) selects that size. */
        fun selectOption(dialog: FontSizeDialog, position: Int) = dialog.updateSelection(position)
    }

    object Launcher {
        fun show(
            context: BaseActivity<*>,
            block: FontSizeDialog.() -> Unit
        ) {
            // The caller's block runs on the new instance before popupInfo is set and show() is
            // called.
            FontSizeDialog(context).also(block).run {
                popupInfo = DialogOptions().apply {
                    enabled = true
                }
                show()
            }
        }
    }
}
