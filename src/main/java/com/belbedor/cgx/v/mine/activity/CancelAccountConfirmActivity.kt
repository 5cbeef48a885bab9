/*
 * Shows the account-cancellation confirmation screen and submits the cancellation request.
 * initData fills the header and step texts from AppApplication.userInfo, masking the phone number.
 * The confirm button shows a loading indicator and calls MainViewModel.confirmCancelAccount. The
 * observer in initObserve receives the result and either logs the user out locally and returns to
 * MainActivity, or shows the error message.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivityCancelAccountConfirmBinding
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.utils.ClickDelayUtils
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.ui.main.activity.MainActivity
import handler.ResponseHandler

class CancelAccountConfirmActivity :
    BaseTitleActivity<ActivityCancelAccountConfirmBinding>(null) {

    private val viewModel by viewModels<MainViewModel>()

    override fun initObserve() {
        // The loading indicator is dismissed for every result, so it closes on both success and
        // error.
        viewModel.cancelAccountResult.observe(this) { response: BaseResp<*> ->
            dismissLoading()
            ResponseHandler.handleResponse(response) {
                // On success with no payload, the stored token and userId are blanked and the
                // in-memory user is cleared. MainActivity then starts in a cleared task, so
                // earlier screens leave the back stack.
                onEmpty = {
                    ToastUtils.showShort("注销申请已提交")
                    // 清除 token 和用户信息
                    SPUtils.getInstance().put("key_token", "")
                    SPUtils.getInstance().put("key_userId", "")
                    AppApplication.userInfo = null
                    // 返回主页
                    val intent = Intent(this@CancelAccountConfirmActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
                setOnError { code, msg ->
                    ToastUtils.showShort(msg)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        BaseTitleActivity.setTitleText(this, getString(R.string.account_cancel_account))
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    override fun initData() {
        val userInfo = AppApplication.userInfo
        if (userInfo != null) {
            val phone = userInfo.phone ?: ""
            // Falls back to username when nickname is empty.
            val name = userInfo.nickname.ifEmpty { userInfo.username }
            binding.tvHeader.text = getString(R.string.cancel_account_header, name)
            // A length of 11 or more keeps both substring calls in range; with a shorter phone,
            // the step texts keep their layout defaults.
            if (phone.isNotEmpty() && phone.length >= 11) {
                // For example, "12345678901" gives "123**.***01" here and "123*****901" on the
                // next line.
                val middleHidden = phone.substring(0, 3) + "**." + "***" + phone.substring(phone.length - 2)
                val middleHidden3 = phone.substring(0, 3) + "*****" + phone.substring(phone.length - 3)
                binding.tvStep2.text = getString(R.string.cancel_account_step_2) + "@" + name
                binding.tvStep2Desc.text = getString(R.string.cancel_account_step2_desc_template, middleHidden, name)
                binding.tvStep3Desc.text = getString(R.string.cancel_account_step3_desc, middleHidden3)
            }
        }
    }

    override fun initListener() {
        ClickDelayUtils.setClickListenerWithDelay(binding.btnConfirm) {
            // This loading indicator is dismissed in the result observer.
            showDefaultLoading()
            viewModel.confirmCancelAccount()
        }
    }
}
