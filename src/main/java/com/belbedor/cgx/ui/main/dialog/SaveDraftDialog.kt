/*
 * A centered dialog that asks whether to save a draft: save and don't-save each run their callback
 * and then dismiss, while the close icon dismisses without calling either.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import com.belbedor.cgx.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 是否保存草稿 Dialog（CenterPopup 居中样式）。
 */
class SaveDraftDialog(context: Context) : CenterPopupView(context) {

    /**
     * onClickCallback reads and writes this same field, so the last assignment through either name
     * wins.
     */
    var onConfirmSave: (() -> Unit)? = null
    var onDiscardClick: (() -> Unit)? = null
    /** The save callback under the name the shared click listeners call. */
    var onClickCallback: (() -> Unit)?
        get() = onConfirmSave
        set(value) { onConfirmSave = value }

    override fun getImplLayoutId(): Int = R.layout.dialog_save_draft

    override fun onCreate() {
        findViewById<android.view.View>(R.id.iv_close)?.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.tv_no_save)?.setOnClickListener {
            onDiscardClick?.invoke()
            dismiss()
        }
        findViewById<android.view.View>(R.id.tv_save)?.setOnClickListener {
            onConfirmSave?.invoke()
            dismiss()
        }
    }
}
