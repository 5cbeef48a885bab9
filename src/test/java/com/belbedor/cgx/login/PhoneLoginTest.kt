/*
 * Exercises the phone login screen against the test backend: asking for a code, the six code
 * boxes, the resend countdown and the WeChat entry. Each test builds a fresh PhoneLoginActivity.
 * askCode fills in the phone, ticks the agreement and asks for a code, after which the code step
 * is visible and the code can be read from the server. Repeated clicks on one view wait past the
 * app's click debounce, and toasts are read through the shared toast helper.
 */
package com.belbedor.cgx.login

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.server
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.waitUntil
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    private fun screen() = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()

    private fun PhoneLoginActivity.askCode(phone: String) {
        binding.etPhone.setText(phone)
        binding.ivAgreementCheck.performClick()
        binding.tvGetCode.performClick()
        // The code step becoming visible shows that the server accepted the request.
        waitUntil { binding.groupVerifyCode.visibility == View.VISIBLE }
    }

    /**
     * Puts each character into its own box, in order; filling the last box sends the login.
     */
    private fun PhoneLoginActivity.type(code: String) =
        code.forEachIndexed { i, c -> getCodeEditTexts()[i].setText(c.toString()) }

    /** Clicks again on the view clicked last, past the app's 500 ms debounce. */
    private fun View.clickAgain() { Thread.sleep(520); performClick() }

    @Test
    fun phoneAndCodeLogInAndOpenMain() {
        val phone = "13900000101"
        val a = screen()
        a.askCode(phone)
        // The hint names the last four digits of the phone.
        assertEquals("已发送至尾号0101", a.binding.tvPhoneHintCode.text.toString())
        assertEquals(View.GONE, a.binding.groupPhoneInput.visibility)
        a.type(server.lastCode(phone, "LOGIN")!!)
        // Focus has moved box by box to the sixth.
        assertTrue(a.binding.etCode6.isFocused)
        var next: Intent? = null
        waitUntil { shadowOf(a).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(a.isFinishing)
        val userId = SPUtils.getInstance().getString("key_userId")
        assertEquals(phone, AppApplication.userInfo!!.phone)
        assertEquals(AppApplication.userInfo!!.id, userId)
        assertTrue(SPUtils.getInstance().getString("key_token").isNotEmpty())
        // After a successful login the server no longer holds a code for that phone.
        assertNull(server.lastCode(phone, "LOGIN"))
    }

    @Test
    fun phoneStepRefusesBadInputBeforeAnyRequest() {
        val phone = "13900000102"
        val a = screen()
        a.binding.tvGetCode.performClick()
        assertEquals("请输入正确的手机号", toast())
        // A number one digit short is refused just like an empty one.
        a.binding.etPhone.setText(phone.dropLast(1))
        // The reset makes the next assertion read a newly shown toast rather than the earlier
        // identical one.
        ShadowToast.reset()
        a.binding.tvGetCode.clickAgain()
        assertEquals("请输入正确的手机号", toast())
        a.binding.etPhone.setText(phone)
        a.binding.tvGetCode.clickAgain()
        assertEquals("请先阅读并勾选同意用户协议和隐私政策", toast())
        // Runs pending work before asserting that no code request reached the server.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.lastCode(phone, "LOGIN"))
        assertEquals(View.VISIBLE, a.binding.groupPhoneInput.visibility)
        // Asking again within the server's cooldown: its message, and the phone step stays.
        screen().askCode(phone)
        val b = screen()
        b.binding.etPhone.setText(phone)
        b.binding.ivAgreementCheck.performClick()
        b.binding.tvGetCode.performClick()
        // The first screen's request started the server's cooldown, so the second screen gets its
        // message and stays on the phone step.
        waitUntil { toast()?.startsWith("发送太频繁") == true }
        assertEquals(View.VISIBLE, b.binding.groupPhoneInput.visibility)
    }

    @Test
    fun codeBoxesWrongCodeClearsThenPastedCodeLogsIn() {
        val phone = "13900000103"
        val a = screen()
        a.askCode(phone)
        val code = server.lastCode(phone, "LOGIN")!!
        val boxes = a.getCodeEditTexts()
        // Backspace on an empty box goes back to the one before.
        boxes[2].requestFocus()
        // Sends a delete key to box 2 while that box is empty.
        boxes[2].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertTrue(boxes[1].isFocused)
        // The same first-digit change as elsewhere makes the code wrong.
        a.type(code.replaceRange(0, 1, ((code[0] - '0' + 1) % 10).toString()))
        waitUntil { toast() == "验证码错误" }
        // A wrong code clears all six boxes and returns focus to the first.
        assertTrue(boxes.all { it.text.isEmpty() })
        assertTrue(boxes[0].isFocused)
        // A pasted code is spread over the six boxes and sent.
        boxes[0].setText("code: $code")
        waitUntil { SPUtils.getInstance().getString("key_userId").isNotEmpty() }
        assertEquals(phone, AppApplication.userInfo!!.phone)
    }

    @Test
    fun countdownRunsForTheServersCooldownThenResends() {
        val phone = "13900000104"
        // A 2 s cooldown keeps the test short. The finally block restores 60 for the other tests
        // that share the server.
        server.setSmsCooldown(2)
        try {
            val a = screen()
            a.askCode(phone)
            val first = server.lastCode(phone, "LOGIN")
            // The label counts whole seconds left, rounded down.
            assertEquals("1s后可重新获取", a.binding.tvCountdown.text.toString())
            assertFalse(a.binding.tvCountdown.isClickable)
            // Two seconds of looper time end the countdown, and the label then offers a resend.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("重新获取验证码", a.binding.tvCountdown.text.toString())
            Thread.sleep(2000) // the server's cooldown runs on real time
            a.binding.tvCountdown.performClick()
            waitUntil { server.lastCode(phone, "LOGIN") != first }
        } finally {
            server.setSmsCooldown(60)
        }
    }

    @Test
    fun wechatLoginMeetsNotSignedIn() {
        val a = screen()
        // Without the agreement ticked, the WeChat logo only shows a toast.
        a.binding.ivLogoBottom.performClick()
        assertEquals("请先阅读并勾选同意用户协议和隐私政策", toast())
        a.binding.ivAgreementCheck.performClick()
        a.binding.ivLogoBottom.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您的设备未安装微信客户端", toast())
        // The auth code WeChat would hand back goes to the server, which answers "not signed in".
        LiveEventBus.get("wxLogin", String::class.java).post("wx-code")
        waitUntil { toast() == "微信登录不可用：未登录微信" }
        // The failed WeChat login keeps the screen open and stores no token.
        assertFalse(a.isFinishing)
        assertTrue(SPUtils.getInstance().getString("key_token").isEmpty())
    }
}
