/*
 * Lets the user replace the bound phone number by requesting a verification code for the typed
 * number, then confirming with number and code. Clicks call LoginViewModel.sendPhoneCode and
 * MainViewModel.changePhone, and their results arrive through the LiveData observers set up in
 * initObserve. A successful code send starts a 60-second countdown, held in countdownJob and
 * countdownSeconds, that keeps the send button disabled. A successful change clears the stored
 * login, drops the cached user and starts MainActivity in a cleared task.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivityBindPhoneBinding
import com.belbedor.cgx.m_vm.login.LoginViewModel
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.clickDelay
import com.belbedor.cgx.ui.main.activity.MainActivity
import ext.parseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 绑定手机号
 */
class BindPhoneActivity : BaseTitleActivity<ActivityBindPhoneBinding>(null) {
    private val loginViewModel by viewModels<LoginViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()

    override fun initListener() {
        //发送验证码
        binding.tvGetCode.clickDelay {
            val phone = binding.etNewPhone.text.toString().trim()
            // Only the length is checked, so any 11-character text passes, digits or not.
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号")
                return@clickDelay
            }
            //发送验证码请求
            loginViewModel.sendPhoneCode(phone, "CHANGE_PHONE")
        }
        //确定
        binding.btnConfirm.clickDelay {
            // The phone is trimmed but the code is not, so a code of only spaces passes the empty
            // check.
            val phone = binding.etNewPhone.text.toString().trim()
            val code = binding.etCode.text.toString()
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号")
                return@clickDelay
            }
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@clickDelay
            }
            // The loading dialog opened here is closed only by the changePhoneResult observer,
            // which dismisses it before parsing either outcome.
            showDefaultLoading()
            mainViewModel.changePhone(phone, code)
        }
    }

    override fun initObserve() {
        loginViewModel.phoneCodeResult.observe(this) { result ->
            result parseData {
                onSuccess {
                    //发送成功
                    binding.tvGetCode.isEnabled = false
                    // The counter resets to 60 on every successful send.
                    countdownSeconds = 60
                    // The Main-dispatcher scope is not tied to the activity lifecycle, so the job
                    // is kept in countdownJob for onDestroy to cancel.
                    countdownJob = CoroutineScope(Dispatchers.Main).launch {
                        // Starting at 60, the button shows 60s, 59s, … 1s, one label per second,
                        // then the loop exits after about 60 seconds.
                        while (countdownSeconds > 0) {
                            binding.tvGetCode.text = "${countdownSeconds}s"
                            delay(1000)
                            countdownSeconds--
                        }
                        binding.tvGetCode.text = getString(R.string.phone_get_code)
                        binding.tvGetCode.isEnabled = true
                    }
                }

                setOnError { code, error ->
                    ToastUtils.showShort(error)
                }
            }
        }

        mainViewModel.changePhoneResult.observe(this) {
            dismissLoading()
            it parseData {
                onSuccess { data ->
                    if (data.success) {
                        val msg = data.message ?: "换绑成功,请重新登录"
                        ToastUtils.showShort(msg)

                        // Blanking the token and user id together with clearing userInfo leaves no
                        // session, so the user must log in again with the new number.
                        SPUtils.getInstance().put("key_token", "")
                        SPUtils.getInstance().put("key_userId", "")
                        // 退出登录
                        AppApplication.userInfo = null
                        startActivity(Intent(this@BindPhoneActivity, MainActivity::class.java).apply {
                            // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back
                            // cannot return to a screen from the old session.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    } else {
                        // A failed result shows a toast only when it is flagged as a conflict.
                        if (data.conflict) {
                            val msg = data.message ?: "该手机号已被绑定"
                            ToastUtils.showShort(msg)
                        }
                    }
                }
                setOnError { code, error ->
                    ToastUtils.showShort(error)
                }
            }
        }
    }


    override fun initView() {
        binding.tvDesc.text = getString(R.string.bind_phone_desc)

    }


    override fun initParams() {
        super.initParams()
        setTitle(title = getString(R.string.bind_phone_title))
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    private var countdownJob: Job? = null
    private var countdownSeconds = 60

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the loop before it touches the binding of a destroyed activity.
        countdownJob?.cancel() // 协程取消
    }
}
