/*
 * Two-button dialog for SettingActivity: cancel only closes it, while confirm closes it and then
 * calls the optional listener's openSettings.
 */
package com.belbedor.cgx.v.common.dialog

import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogInfoBinding
import com.belbedor.cgx.utils.ClickDelayUtils
import com.belbedor.cgx.v.mine.activity.SettingActivity

class InfoDialog(
    context: SettingActivity
) :
    BaseDialog<DialogInfoBinding>(context) {

    /**
     * Left null, confirm only dismisses the dialog.
     */
    var listener: ConfirmListener? = null

    override fun initData() {
        ClickDelayUtils.setClickListenerWithDelay(binding.tvCancel) {
            dismiss()
        }

        ClickDelayUtils.setClickListenerWithDelay(binding.tvSure) {
            dismiss()
            listener?.openSettings()
        }
    }

    interface ConfirmListener {
        fun openSettings()
    }
}
