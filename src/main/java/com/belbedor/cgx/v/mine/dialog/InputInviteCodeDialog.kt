/*
 * Collects an invite code. Cancel closes the dialog; confirm passes the entered text to onConfirm
 * and closes only when the text is long enough, and otherwise shows a toast and stays open.
 */
package com.belbedor.cgx.v.mine.dialog

import androidx.fragment.app.FragmentActivity
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogInputInviteCodeBinding
import com.belbedor.cgx.utils.setClickDelayed

class InputInviteCodeDialog(
    activity: FragmentActivity
) : BaseDialog<DialogInputInviteCodeBinding>(activity) {

    /** 确认时回调，返回用户输入的邀请码 */
    var onConfirm: ((String) -> Unit)? = null

    override fun initData() {
        binding.tvCancel.setClickDelayed { dismiss() }
        binding.tvSure.setClickDelayed {
            val code = binding.etInviteCode.text.toString()
            // Any text of 8 or more characters is accepted exactly as typed, without trimming or
            // checking the format.
            if (code.length < 8) {
                android.widget.Toast.makeText(context, "请输入正确的8位邀请码", android.widget.Toast.LENGTH_SHORT).show()
            } else {
                onConfirm?.invoke(code)
                dismiss()
            }
        }
    }
}
