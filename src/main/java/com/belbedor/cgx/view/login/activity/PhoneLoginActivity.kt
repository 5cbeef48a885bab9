/*
 * Runs phone-number login in two stages on one screen, with WeChat login as an alternative. A tap
 * on the get-code button checks the number and the agreement box, then calls the view model. The
 * phoneCodeResult observer hides the phone group, shows six code boxes and starts a countdown.
 * Phone login and WeChat login both save the token and request user info, and the user-info
 * observer stores the profile and opens MainActivity. phoneNumber is set before a code is sent and
 * is reused for resends, and the timer is replaced on each send and cancelled in onDestroy.
 */
package com.belbedor.cgx.view.login.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.databinding.ActivityPhoneLoginBinding
import com.belbedor.cgx.m_vm.login.LoginViewModel
import com.belbedor.cgx.utils.setOnClickListenerWithDelay
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ext.parseData

/**
 * 手机验证码登录 Activity
 * 两阶段布局切换：手机号输入 → 验证码输入
 */
class PhoneLoginActivity : BaseActivity<ActivityPhoneLoginBinding>(2) {

    /**
     * Obtained through viewModels(), so one instance backs all the LiveData results observed in
     * initData.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Holds the number that last passed validation; both the resend tap and the "sent to" hint
     * read it.
     */
    @JvmField var phoneNumber = ""
    /**
     * At most one timer is kept: a successful send cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts unchecked and flips on each tap of the checkbox icon; both the code request and
     * WeChat login stop with a toast while it is false.
     */
    private var agreementChecked = false
    /**
     * Replaced by the server's cooldown on each successful send, so 60 only holds until the first
     * response.
     */
    private var cooldownSeconds = 60

    // 验证码输入框数组
    // Own JVM name: getCodeEditTexts() below is the accessor the helpers call.
    @get:JvmName("codeEditTextsLazy")
    private val codeEditTexts: Array<EditText> by lazy {
        // Order matters: array position is the index handed to each watcher and key listener, so
        // etCode1 is index 0 and etCode6 is index 5.
        arrayOf(
            binding.etCode1,
            binding.etCode2,
            binding.etCode3,
            binding.etCode4,
            binding.etCode5,
            binding.etCode6
        )
    }

    /**
     * Returns the same lazily built array, so callers reach the exact views that initView wired
     * up.
     */
    fun getCodeEditTexts() = codeEditTexts

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }

    override fun preInit() {}

    override fun initView() {
        // 为每个验证码输入框设置 PIN 过滤器和文本监听器
        codeEditTexts.forEachIndexed { index, editText ->
            // 在原有过滤器之前加入验证码过滤器
            val currentFilters = editText.filters
            // Prepending puts the code filter ahead of any filter already declared on the view, so
            // it sees input first and the existing filters still run afterward.
            editText.filters = arrayOf<InputFilter>(PhoneCodeInputFilter(this), *currentFilters)

            // Each box gets its own watcher and key listener carrying its position in the array.
            editText.addTextChangedListener(VerifyCodeWatcher(index, this))

            // 支持退格键
            editText.setOnKeyListener(BackspaceKeyListener(index, this))
        }

        // 协议文本着色（已阅读并同意《用户协议》和《隐私政策》）
        val colorPrimary = getColor(R.color.main_color)
        // Only the two bracketed titles get the main colour and a click span; the joining text
        // stays plain.
        SpanUtils.with(binding.tvAgreement)
            .append("已阅读并同意 ")
            .append("《用户协议》")
            .setForegroundColor(colorPrimary)
            .setClickSpan(UserAgreementSpan(this))
            .append("和")
            .append("《隐私政策》")
            .setForegroundColor(colorPrimary)
            .setClickSpan(PrivacyPolicySpan(this))
            .create()

    }

    override fun initListener() {
        // 返回按钮
        binding.ivBack.setOnClickListenerWithDelay { finish() }

        // 协议勾选
        binding.ivAgreementCheck.setOnClickListenerWithDelay {
            agreementChecked = !agreementChecked
            // The icon is set from the flag just toggled, so the image always matches
            // agreementChecked.
            binding.ivAgreementCheck.setImageResource(
                if (agreementChecked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off
            )
        }

        // 获取验证码按钮
        binding.tvGetCode.setOnClickListenerWithDelay {
            // trim only strips leading and trailing whitespace, so inner spaces still count toward
            // the length.
            val phone = binding.etPhone.text.trim().toString()
            
            // 验证手机号是否无值或位数不为11
            if (phone.isEmpty() || phone.length != 11) {
                // Any length other than 11 fails, for example a 10-digit entry; the handler
                // returns before anything is sent.
                val toast = Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return@setOnClickListenerWithDelay
            }
            
            // 检查协议是否已勾选
            if (!agreementChecked) {
                // The number check runs first, so an invalid number is reported even when the
                // agreement box is also unchecked.
                val toast = Toast.makeText(this, resources.getString(R.string.dialog_privacy_policy_info), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return@setOnClickListenerWithDelay
            }
            
            // Saved only after both checks pass, so a rejected entry never replaces the number
            // used for resends.
            phoneNumber = phone
            // The loading indicator stays up until the phoneCodeResult observer dismisses it.
            showLoading("")
            viewModel.sendPhoneCode(phone, "LOGIN")
        }

        // 重新获取验证码
        binding.tvCountdown.setOnClickListenerWithDelay {
            // The tap does nothing unless the label reads exactly this text; resends reuse the
            // saved phoneNumber rather than re-reading the input.
            if (binding.tvCountdown.text == "重新获取验证码") {
                showLoading("")
                viewModel.sendPhoneCode(phoneNumber, "LOGIN")
            }
        }

        // 微信登录按钮
        binding.ivLogoBottom.setOnClickListenerWithDelay {
            // 检查协议是否已勾选
            if (!agreementChecked) {
                val toast = Toast.makeText(this, resources.getString(R.string.dialog_privacy_policy_info), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return@setOnClickListenerWithDelay
            }
            
            showLoading("")
            val wxApi = WXAPIFactory.createWXAPI(this@PhoneLoginActivity, null)
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            // Without WeChat installed, an empty string is posted on the wxLogin channel; the
            // observer in initData treats an empty value as failure and dismisses the loading
            // shown above.
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showShort("您的设备未安装微信客户端")
                LiveEventBus.get("wxLogin", String::class.java).post("")
            } else {
                val req = SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                    state = "wechat_sdk_demo_test"
                }
                wxApi.sendReq(req)
            }
        }
    }

    override fun initData() {
        // 监听发送验证码结果
        viewModel.phoneCodeResult.observe(this) { resp ->
            dismissLoading()
            resp.parseData {
                // Example: a cooldown of 60 becomes a 60,000 ms timer, and the hint shows the last
                // four digits of the saved 11-digit number.
                onSuccess = { data ->
                    cooldownSeconds = data.cooldown
                    // 隐藏手机输入组，显示验证码输入组
                    val last4 = phoneNumber.takeLast(4)
                    binding.tvPhoneHintCode.text = "已发送至尾号$last4"
                    binding.groupPhoneInput.visibility = View.GONE
                    binding.groupVerifyCode.visibility = View.VISIBLE

                    // 清空验证码框并聚焦第一个
                    clearCodeInputs()
                    binding.etCode1.requestFocus()

                    // 启动倒计时
                    countDownTimer?.cancel()
                    countDownTimer = VerifyCountDownTimer(
                        this@PhoneLoginActivity,
                        (cooldownSeconds * 1000).toLong()
                    ).start()
                }
                // On failure the screen stays on the phone-input stage.
                onError = { _,msg ->showToast(this@PhoneLoginActivity, msg)}
            }
        }

        // 监听登录结果
        viewModel.loginResult.observe(this) { resp ->
            resp.parseData {
                // Loading is not dismissed here; the user-info observer dismisses it when that
                // request answers.
                onSuccess = { data ->
                    SPUtils.getInstance().put("key_token", data.token)
                    // 登录成功后获取用户信息
                    viewModel.getUserInfo()
                }
                // Clearing all six boxes and refocusing the first lets the user type the whole
                // code again.
                onError = { _, msg ->
                    // 登录失败（如验证码错误），隐藏 loading 并重置验证码输入
                    dismissLoading()
                    showToast(this@PhoneLoginActivity, msg)
                    clearCodeInputs()
                    binding.etCode1.requestFocus()
                }
            }
        }

        // 监听用户信息结果
        viewModel.userInfoResult.observe(this) { resp ->
            dismissLoading()
            resp.parseData {
                // The profile is kept on AppApplication and its id persisted, then this activity
                // finishes so that Back does not return to login.
                onSuccess = { userInfo ->
                    AppApplication.userInfo = userInfo
                    SPUtils.getInstance().put("key_userId", userInfo.id)
                    showToast(this@PhoneLoginActivity, "登录成功")
                    startActivity(Intent(this@PhoneLoginActivity, MainActivity::class.java))
                    finish()
                }
                onError = { _, msg -> showToast(this@PhoneLoginActivity, msg) }
            }
        }

        // 监听微信登录结果
        viewModel.wechatLoginResult.observe(this) { resp ->
            resp.parseData {
                // Follows the same path as phone login: the token is saved under key_token, then
                // getUserInfo is called.
                onSuccess = { data ->
                    SPUtils.getInstance().put("key_token", data.token)
                    // 微信登录成功后获取用户信息
                    viewModel.getUserInfo()
                }
                // Also clears the code boxes, even when WeChat login was started from the
                // phone-input stage.
                onError = { _, msg ->
                    // 微信登录失败，隐藏 loading
                    dismissLoading()
                    showToast(this@PhoneLoginActivity, msg)
                    clearCodeInputs()
                    binding.etCode1.requestFocus()
                }
            }
        }

        // 监听微信登录回调广播
        LiveEventBus
            .get<Any>("wxLogin")
            .observe(this) { event ->
                if (event is String && event.isNotEmpty()) {
                    // Only a non-empty String is stored and passed to wechatLogin; any other event
                    // just dismisses loading.
                    AppApplication.wxLoginInfo = event
                    viewModel.wechatLogin(event)
                }else{
                    dismissLoading()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a running timer, which was given this activity, from ticking after the
        // activity is destroyed.
        countDownTimer?.cancel()
    }

    /** 清空所有验证码输入框 */
    fun clearCodeInputs() {
        // text may be null, so the safe call skips such a box instead of throwing.
        codeEditTexts.forEach { it.text?.clear() }
    }

}
