// Stand-in for XPopup (com.lxj.xpopup), which is not served: the builder the callers use.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

object XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun isDestroyOnDismiss(b: Boolean) = apply { info.isDestroyOnDismiss = b }
        fun popupHeight(h: Int) = apply { info.popupHeight = h }
        fun autoOpenSoftInput(b: Boolean) = apply { info.autoOpenSoftInput = b }
        fun moveUpToKeyboard(b: Boolean) = apply { info.moveUpToKeyboard = b }

        fun <T : BasePopupView> asCustom(popup: T): T = popup.also { it.a_4 = info }

        fun asConfirm(title: CharSequence?, content: CharSequence?, cancelText: CharSequence?, confirmText: CharSequence?,
                      confirm: OnConfirmListener?, cancel: OnCancelListener?, isHideCancel: Boolean) =
            asCustom(ConfirmPopupView(context).apply {
                ah = title; aj = content; al = cancelText; am = confirmText; v = confirm; cancelListener = cancel; aq = isHideCancel
            })

        fun asBottomList(title: CharSequence?, data: Array<String>, iconIds: IntArray?, checkedPosition: Int, l: OnSelectListener) =
            asCustom(BottomListPopupView(context).apply {
                ah = title; aj = data; ak = iconIds; am = checkedPosition
                al = hf.e_2 { l.onSelect(it, data[it]) }
            })
    }
}
