/*
 * Verifies the signed-in user's bound phone number with an SMS code, then opens the next screen in
 * the flow. The title, description and next-flow key come from intent extras. Tapping "get code"
 * sends a code and, on success, starts a 60-second countdown that keeps the button disabled.
 * Tapping "verify" submits the typed code through MainViewModel, and an empty-data success routes
 * to either BindPhoneActivity or CancelAccountConfirmActivity.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivityPhoneVerifyBinding
import com.belbedor.cgx.m_vm.login.LoginViewModel
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.clickWithDelay
import ext.parseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneVerifyActivity : BaseTitleActivity<ActivityPhoneVerifyBinding>(null) {

    companion object {
    }

    private val mainViewModel: MainViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Kept so onDestroy can stop the countdown; countdownSeconds is shared between the countdown
     * loop and the reset when a new code is sent.
     */
    private var countdownJob: Job? = null
    private var countdownSeconds = 60
    private var pageTitle = ""
    private var pageDesc = ""
    private var nextFlow = ""

    /**
     * Extras are read before super.onCreate, so pageTitle, pageDesc and nextFlow are already set
     * when the base class setup runs from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        pageTitle = intent.getStringExtra("extra_title") ?: getString(R.string.phone_verify_title)
        pageDesc = intent.getStringExtra("extra_desc") ?: getString(R.string.phone_verify_desc)
        // An absent extra leaves this empty, which later routes to the cancel-account
        // confirmation.
        nextFlow = intent.getStringExtra("extra_next_flow") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setToolbarTitle(pageTitle)
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    override fun initData() {
        binding.tvDesc.text = pageDesc

        val userInfo = AppApplication.userInfo
        // A null userInfo and a missing phone both become an empty string, which shows the "not
        // bound" text.
        val phone = userInfo?.phone ?: ""
        if (phone.isNotEmpty()) {
            binding.tvPhone.text = phone
        } else {
            binding.tvPhone.text = getString(R.string.account_phone_not_bound)
        }
    }

    override fun initListener() {
        binding.tvGetCode.clickWithDelay {
            val userInfo = AppApplication.userInfo
            val phone = userInfo?.phone ?: ""
            if (phone.isEmpty()) {
                ToastUtils.showShort(getString(R.string.account_phone_not_bound))
                return@clickWithDelay
            }

            // The same "CANCEL_ACCOUNT" code type is sent whatever nextFlow holds.
            loginViewModel.sendPhoneCode(phone, "CANCEL_ACCOUNT")
        }

        binding.btnVerify.clickWithDelay {
            val code = binding.etCode.text.toString()
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@clickWithDelay
            }

            // This loading indicator is dismissed in the cancelAccountResult observer, whether the
            // result succeeds or fails.
            showDefaultLoading(this)
            mainViewModel.verifyCancelAccount(code)
        }
    }

    override fun initObserve() {
        loginViewModel.sendPhoneCodeResult.observe(this) { resp ->
            resp.parseData {
                onSuccess {
                    // 开始60s倒计时
                    binding.tvGetCode.isEnabled = false
                    countdownSeconds = 60
                    // Starting at 60, the loop shows "60s", waits one second and decrements,
                    // repeating down to "1s". After 60 passes it restores the label and re-enables
                    // the button. The scope is not tied to the lifecycle, which is why onDestroy
                    // cancels it.
                    countdownJob = CoroutineScope(Dispatchers.Main).launch {
                        while (countdownSeconds > 0) {
                            binding.tvGetCode.text = "${countdownSeconds}s"
                            delay(1000)
                            countdownSeconds--
                        }
                        binding.tvGetCode.text = getString(R.string.phone_get_code)
                        binding.tvGetCode.isEnabled = true
                    }
                }
                setOnError { _, error ->
                    ToastUtils.showShort(error)
                }
            }
        }
        mainViewModel.cancelAccountResult.observe(this) { resp ->
            dismissLoading()
            resp.parseData {
                // A successful verification arrives as an empty result. Only "change_phone" leads
                // to rebinding; finish() then drops this screen from the back stack.
                onEmpty {
                    if (nextFlow == "change_phone") {
                        startActivity(Intent(this@PhoneVerifyActivity, BindPhoneActivity::class.java))
                    } else {
                        startActivity(Intent(this@PhoneVerifyActivity, CancelAccountConfirmActivity::class.java))
                    }
                    finish()
                }
                setOnError { _, error ->
                    ToastUtils.showShort(error)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep updating views after the activity is destroyed.
        countdownJob?.cancel()
    }
}
