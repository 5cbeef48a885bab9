/*
 * Collects a new nickname from the user-info edit screen and passes it to nickCallback on confirm.
 * Cancel only closes the dialog.
 */
package com.belbedor.cgx.v.mine.dialog

import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogUpdateNicknameBinding
import com.belbedor.cgx.utils.setDelayClickListener
import com.belbedor.cgx.v.mine.activity.EditUserInfoActivity

class UpdateNickDialog(activity: EditUserInfoActivity) :
    BaseDialog<DialogUpdateNicknameBinding>(activity) {

    /**
     * The owner sets this before confirm. If it stays null, a valid entry still closes the dialog
     * but is passed nowhere.
     */
    var nickCallback: ((String) -> Unit)? = null

    override fun initData() {
        binding.tvCancel.setOnClickListener {
            this@UpdateNickDialog.dismiss()
        }
        binding.tvSure.setDelayClickListener { _ ->
            val nick = binding.etNickname.text.toString()
            // Only an empty field is rejected. The text is not trimmed, so "  " passes as a
            // nickname.
            if (nick.isEmpty()) {
                ToastUtils.showShort("请输入昵称")
                return@setDelayClickListener
            }
            nickCallback?.invoke(nick)
            this@UpdateNickDialog.dismiss()
        }
    }
}
