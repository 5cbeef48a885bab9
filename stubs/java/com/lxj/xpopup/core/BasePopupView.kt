// Stand-in for XPopup (com.lxj.xpopup), which is not served: each popup is shown in an android.app.Dialog.
// Short names the callers use: a_4 = popupInfo, q() = show(), c() = dismiss(), m() = onCreate, e() = after show, a() = on dismiss.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

class PopupInfo {
    /** Kept as given; nothing reads it. */
    @JvmField var enabled = true
    /** Back press and touches outside dismiss the popup. */
    @JvmField var cancelable = true
    /**
     * Nothing in this stub reads this flag, so a dismissed popup is kept whole. In XPopup, setting
     * it frees the popup's resources when it is dismissed.
     */
    @JvmField var isDestroyOnDismiss = false
    @JvmField var popupHeight = 0
    /**
     * Nothing in this stub reads this flag. In XPopup it focuses the popup's input field and opens
     * the soft keyboard when the popup shows.
     */
    @JvmField var autoOpenSoftInput = false
    @JvmField var moveUpToKeyboard = true
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    @JvmField var a_4: PopupInfo? = null
    var popupInfo: PopupInfo?
        get() = a_4
        set(v) { a_4 = v }
    var options: PopupInfo?
        get() = a_4
        set(v) { a_4 = v }
    private var dialog: Dialog? = null
    private var created = false
    internal open val popupGravity = Gravity.CENTER

    protected open fun getImplLayoutId(): Int = 0
    protected open fun onCreate() {}
    protected open fun m() = onCreate()
    protected open fun e() {}
    protected open fun a() {}

    val isShow get() = dialog?.isShowing == true

    fun show(): BasePopupView {
        val info = a_4 ?: PopupInfo().also { a_4 = it }
        if (!created) {
            created = true
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            m()
        }
        val d = dialog ?: Dialog(context).also { d ->
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            d.setContentView(this)
            d.setOnDismissListener { a() }
            dialog = d
        }
        d.setCancelable(info.cancelable)
        d.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(popupGravity)
            setLayout(if (popupGravity == Gravity.BOTTOM) MATCH_PARENT else WRAP_CONTENT,
                if (info.popupHeight > 0) info.popupHeight else WRAP_CONTENT)
            if (!info.moveUpToKeyboard) setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        d.show()
        e()
        return this
    }

    fun dismiss() { dialog?.dismiss() }
    fun q() = show()
    fun c() = dismiss()
}

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override val popupGravity = Gravity.BOTTOM
}

abstract class CenterPopupView(context: Context) : BasePopupView(context)
