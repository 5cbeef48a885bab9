/*
 * Shows the account-cancellation agreement screen and leads on to phone verification. initData
 * builds the agreement text and makes its 《…》 part clickable through CancelAccountAgreementSpan.
 * initListener connects the agreement checkbox to PageClickListener. It also connects the submit
 * button, which starts PhoneVerifyActivity with a title and description taken from string
 * resources.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import app.ui.actions.PageClickListener
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding
import com.belbedor.cgx.utils.ClickDelayUtils
import com.belbedor.cgx.viewmodel.main.MainViewModel

class ApplyCancelAccountActivity : BaseTitleActivity<ActivityApplyCancelAccountBinding>(null) {

    /**
     * 是否选中同意注销协议
     */
    var isAgreementChecked: Boolean = false
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * 协议勾选与提交按钮：提交后跳转手机号验证界面
     */
    override fun initListener() {
        getBinding().ivAgreementCheck.setOnClickListener(PageClickListener(8, this))
        ClickDelayUtils.setClickListenerWithDelay(getBinding().btnSubmit) {
            val context: Context = this@ApplyCancelAccountActivity
            val title = context.getString(R.string.phone_verify_title)
            val desc = this@ApplyCancelAccountActivity.getString(R.string.phone_verify_desc)
            val intent = Intent(this@ApplyCancelAccountActivity, PhoneVerifyActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_desc", desc)
            context.startActivity(intent)
        }
    }

    /**
     * 初始化标题栏：显示标题，设置标题栏背景为白色
     */
    override fun initTitleBar() {
        super.initTitleBar()
        setToolbarTitle(this, getString(R.string.cancel_account_title))
        getBinding().includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    /**
     * 根据协议内容配置协议文本：协议字符串中《》包含的文本设置可交互操作
     */
    override fun initData() {
        val fullText = getString(R.string.cancel_account_agreement)
        val spannable = SpannableString(fullText)
        val agreementText = fullText
        val startIndex = agreementText.indexOf('《', 0, false)
        val endIndex = agreementText.indexOf('》', 0, false)
        if (startIndex >= 0 && endIndex > startIndex) {
            val span = CancelAccountAgreementSpan(this)
            spannable.setSpan(
                span, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not pass taps on to the clickable span.
        getBinding().tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvAgreement.setText(spannable)
    }

    override fun initObserve() {
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}
