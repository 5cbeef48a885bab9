/*
 * Bottom-anchored payment-method picker for the VIP centre. Tapping a method row toggles which of
 * two check icons is visible, and confirm fires onPayClick and then dismisses. The selection lives
 * only in those icon visibilities, and onPayClick takes no argument, so the dialog never reports
 * which method was picked.
 */
package com.belbedor.cgx.v.mine.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogVipPaymentBinding
import com.belbedor.cgx.utils.setDelayClickListener
import com.belbedor.cgx.v.mine.activity.VipCentreActivity

class VipPaymentDialog(context: VipCentreActivity) :
    BaseDialog<DialogVipPaymentBinding>(context, Gravity.BOTTOM) {

    var onPayClick: (() -> Unit)? = null

    init {
        setDimAmount(0.3F)
        // Block screenshots and screen recording of the payment dialog
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun initView() {
        // Alipay starts out selected. INVISIBLE rather than GONE keeps the hidden icon's space, so
        // the rows don't shift when the selection toggles.
        binding.ivAlipayCheck.visibility = View.VISIBLE
        binding.ivWechatCheck.visibility = View.INVISIBLE
    }

    override fun initData() {
        binding.ivClose.setDelayClickListener {
            this@VipPaymentDialog.dismiss()
        }

        binding.llAlipay.setDelayClickListener {
            binding.ivAlipayCheck.visibility = View.VISIBLE
            binding.ivWechatCheck.visibility = View.INVISIBLE
        }

        binding.llWechat.setDelayClickListener {
            binding.ivAlipayCheck.visibility = View.INVISIBLE
            binding.ivWechatCheck.visibility = View.VISIBLE
        }

        binding.tvConfirmPay.setDelayClickListener {
            onPayClick?.invoke()
            this@VipPaymentDialog.dismiss()
        }
    }
}
