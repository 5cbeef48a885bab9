/*
 * Shows the privacy consent text with two tappable agreement titles and reports the user's choice
 * through callback. initView builds the text in this order: start, user-agreement title, middle,
 * privacy title, end. It attaches UserAgreementSpan and PrivacySpan to the two titles, and each
 * span opens its agreement page using this dialog's context. Both buttons dismiss first, then
 * report false or true.
 */
package com.belbedor.cgx.v.splash.dialog

import android.content.Context
import android.text.SpannableString
import com.blankj.utilcode.util.SpanUtils
import com.belbedor.cgx.R
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogPrivacyPolicyBinding
import com.belbedor.cgx.utils.setDelayClickListener

class PrivacyPolicyDialog(context: Context) :
    BaseDialog<DialogPrivacyPolicyBinding>(context) {

    var callback: Callback? = null

    override fun initView() {
        // Wraps the localized title in book-title marks, so a title T becomes 《T》. The privacy
        // title below uses the same form.
        val userAgreementTitle = SpannableString(
            buildString {
                append("《")
                append(context.getString(R.string.dialog_user_agreement_title))
                append("》")
            }
        )

        val privacyAgreementTitle = SpannableString(
            buildString {
                append("《")
                append(context.getString(R.string.dialog_privacy_agreement_title))
                append("》")
            }
        )

        // Each setClickSpan applies to the segment appended just before it. Reordering the appends
        // changes which text is clickable.
        SpanUtils.with(binding.tvContent)
            .append(context.getString(R.string.dialog_privacy_start))
            .append(userAgreementTitle)
            .setClickSpan(UserAgreementSpan(this))
            .append(context.getString(R.string.dialog_privacy_middle))
            .append(privacyAgreementTitle)
            .setClickSpan(PrivacySpan(this))
            .append(context.getString(R.string.dialog_privacy_end))
            .create()
    }

    override fun initData() {
        binding.tvCancel.setDelayClickListener {
            dismiss()
            callback?.onPrivacyAgreed(false)
        }
        binding.tvConfirm.setDelayClickListener {
            dismiss()
            callback?.onPrivacyAgreed(true)
        }
    }

    interface Callback {
        fun onPrivacyAgreed(agreed: Boolean)
    }
}
