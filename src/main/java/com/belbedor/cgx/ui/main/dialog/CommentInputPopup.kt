/*
 * A bottom sheet that builds its own views in code: a title line and a row with a text box and a
 * send button. Callers set the title, hint, maxLength and onSubmit, then call showPopup. showPopup
 * shows the sheet through XPopup with the soft keyboard opened.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.drama.ui.ActivityClickListener
import com.belbedor.cgx.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/** 底部输入框（评论 / 回复 / 弹幕）：发送时去掉首尾空白，空内容不发送。 */
class CommentInputPopup(context: Context) : BottomPopupView(context) {

    var onSubmit: ((String) -> Unit)? = null
    /**
     * An alias with no storage of its own: reading or writing it uses onSubmit.
     */
    var onSend: ((String) -> Unit)?
        get() = onSubmit
        set(value) { onSubmit = value }

    /** 0 = no limit. */
    var maxLength = 0

    private val tvTitle = TextView(context)
    /**
     * Public so callers can read or preset the typed text directly.
     */
    val etInputContent = EditText(context)

    fun setTitle(title: String) { tvTitle.text = title }
    fun setTitleText(title: String) = setTitle(title)
    fun setHint(hint: String) { etInputContent.hint = hint }
    fun setHintText(hint: String) = setHint(hint)

    fun showPopup() = XPopup.Builder(context).autoOpenSoftInput(true).asCustom(this).show()

    /**
     * The views are built here, and maxLength is applied only here, so maxLength must be set
     * before the popup is first shown.
     */
    override fun onCreate() {
        // 12 dp converted to px, for example 36 px at density 3.
        val pad = (12 * resources.displayMetrics.density).toInt()
        if (maxLength > 0) etInputContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        etInputContent.textSize = 14f
        etInputContent.setTextColor(Color.BLACK)
        tvTitle.textSize = 15f
        tvTitle.setTextColor(Color.BLACK)
        val send = TextView(context).apply {
            text = "发送"
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.main_color))
            setPadding(pad, pad, 0, pad)
            setOnClickListener(ActivityClickListener(4, this@CommentInputPopup))
        }
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Width 0 with weight 1 gives the text box all the row's width that the send button
            // leaves.
            addView(etInputContent, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
            addView(tvTitle)
            addView(row)
        })
    }
}
