// Stand-in for XPopup's built-in popups (com.lxj.xpopup.impl), which are not served: views built in code.
// Short field names the callers use: ah title, aj content / items, ak hint / icons, al cancel text / select listener,
// am confirm text / checked position, v confirm listener, aq hide cancel.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

private fun LinearLayout.row(text: CharSequence?, size: Float, color: Int = Color.BLACK, onClick: (() -> Unit)? = null) =
    TextView(context).also {
        val p = (12 * resources.displayMetrics.density).toInt()
        it.text = text; it.textSize = size; it.setTextColor(color); it.gravity = Gravity.CENTER; it.setPadding(p, p, p, p)
        if (onClick != null) it.setOnClickListener { onClick() }
        addView(it, LinearLayout.LayoutParams(if (orientation == LinearLayout.HORIZONTAL) 0 else LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

private fun column(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    setBackgroundColor(Color.WHITE)
}

class ConfirmPopupView(context: Context) : CenterPopupView(context) {
    @JvmField var ah: CharSequence? = null
    @JvmField var aj: CharSequence? = null
    @JvmField var ak: CharSequence? = null
    @JvmField var al: CharSequence? = null
    @JvmField var am: CharSequence? = null
    @JvmField var v: OnConfirmListener? = null
    @JvmField var cancelListener: OnCancelListener? = null
    @JvmField var aq = false

    override fun onCreate() {
        val col = column(context)
        if (!ah.isNullOrEmpty()) col.row(ah, 17f)
        if (!aj.isNullOrEmpty()) col.row(aj, 15f, Color.DKGRAY)
        val buttons = LinearLayout(context)
        if (!aq) buttons.row(al ?: "取消", 15f, Color.GRAY) { dismiss(); cancelListener?.onCancel() }
        buttons.row(am ?: "确定", 15f, Color.BLACK) { dismiss(); v?.onConfirm() }
        col.addView(buttons)
        addView(col)
    }
}

class BottomListPopupView(context: Context) : BottomPopupView(context) {
    @JvmField var ah: CharSequence? = null
    @JvmField var aj: Array<String>? = null
    /**
     * The icons in ak are stored but never drawn. XPopup's bottom list shows each icon beside its
     * item.
     */
    @JvmField var ak: IntArray? = null
    @JvmField var am = -1
    @JvmField var al: hf.e_2? = null

    override fun onCreate() {
        val col = column(context)
        if (!ah.isNullOrEmpty()) col.row(ah, 15f, Color.GRAY)
        aj?.forEachIndexed { i, s -> col.row(s, 16f, if (i == am) Color.RED else Color.BLACK) { dismiss(); al?.a(i) } }
        addView(col)
    }
}
