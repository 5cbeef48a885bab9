/*
 * Walks account-security flows screen by screen against the test backend: changing the phone,
 * cancelling the account, logging out from settings, and the verify screen's error handling. Each
 * next screen is built from the intent the previous one started, so the test follows the app's own
 * navigation and extras. Verification codes are read from the server by phone and purpose. Logout
 * is checked through the stored token, the stored user id and AppApplication.userInfo.
 */
package com.belbedor.cgx.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.m_vm.main.confirmCancelAccountAction
import com.belbedor.cgx.server
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.v.mine.activity.AccountSecurityActivity
import com.belbedor.cgx.v.mine.activity.ApplyCancelAccountActivity
import com.belbedor.cgx.v.mine.activity.BindPhoneActivity
import com.belbedor.cgx.v.mine.activity.CancelAccountConfirmActivity
import com.belbedor.cgx.v.mine.activity.PhoneVerifyActivity
import com.belbedor.cgx.v.mine.activity.SettingActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Depth-first search that tests a view before its children and returns the first match, or null
 * when nothing in the tree matches.
 */
internal fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

/** The latest toast's text, also for ToastUtils' toasts, which carry it in their own view. */
internal fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    ?: (ShadowToast.getLatestToast()?.view?.find { it is TextView } as TextView?)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /** Waits until this screen starts another, checks it is [cls] and starts it from that intent. */
    private fun <T : Activity> Activity.next(cls: Class<T>): T {
        var intent: Intent? = null
        // nextStartedActivity pops the intent, so each call consumes exactly one started screen.
        // That intent is then passed to buildActivity so its extras carry over.
        waitUntil { shadowOf(this).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    // Both the change-phone flow and the cancel flow here verify the current phone with a
    // CANCEL_ACCOUNT code, read from the server once it is sent.
    private fun PhoneVerifyActivity.verify(phone: String) {
        binding.tvGetCode.performClick()
        waitUntil { server.lastCode(phone, "CANCEL_ACCOUNT") != null }
        binding.etCode.setText(server.lastCode(phone, "CANCEL_ACCOUNT"))
        binding.btnVerify.performClick()
    }

    // Logged out means all three are cleared: the token, the user id and the in-memory user.
    private fun loggedOut() = SPUtils.getInstance().getString("key_token").isEmpty() &&
        SPUtils.getInstance().getString("key_userId").isEmpty() && AppApplication.userInfo == null

    @Test
    fun changePhoneFromAccountSecurity() {
        val old = "13900000201"
        val new = "13900000202"
        val id = loginAs(old)
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        // The number is masked to its first three and last two digits, so 13900000201 shows as
        // 139******01.
        assertEquals("139******01", security.binding.tvPhoneNumber.text.toString())
        security.binding.clPhoneBind.performClick()
        // Searches the confirm dialog for the text view with the change label and clicks it.
        ShadowDialog.getLatestDialog().window!!.decorView.find { it is TextView && it.text.toString() == "更换" }!!.performClick()
        val verify = security.next(PhoneVerifyActivity::class.java)
        verify.verify(old)
        val bind = verify.next(BindPhoneActivity::class.java)
        // The verify screen finishes when it hands over to the bind screen.
        assertTrue(verify.isFinishing)
        bind.binding.etNewPhone.setText(new)
        bind.binding.tvGetCode.performClick()
        waitUntil { server.lastCode(new, "CHANGE_PHONE") != null }
        bind.binding.etCode.setText(server.lastCode(new, "CHANGE_PHONE"))
        bind.binding.btnConfirm.performClick()
        // A confirmed phone change logs the user out and opens the main screen.
        waitUntil { loggedOut() }
        assertEquals(MainActivity::class.java.name, bind.started())
        // Logging in with the new number returns the same user id, so the account moved to the new
        // phone.
        assertEquals(id, loginAs(new))
    }

    @Test
    fun cancelAccountAfterAgreementAndVerification() {
        val phone = "13900000203"
        val id = loginAs(phone)
        val apply = Robolectric.buildActivity(ApplyCancelAccountActivity::class.java).setup().get()
        // Submit stays disabled until the agreement box is ticked.
        assertFalse(apply.binding.btnSubmit.isEnabled)
        apply.binding.ivAgreementCheck.performClick()
        assertTrue(apply.binding.btnSubmit.isEnabled)
        apply.binding.btnSubmit.performClick()
        val verify = apply.next(PhoneVerifyActivity::class.java)
        verify.verify(phone)
        val confirm = verify.next(CancelAccountConfirmActivity::class.java)
        // The header names the user by the last four digits of the phone, 0203.
        assertEquals("用户0203，你正在申请注销账号", confirm.binding.tvHeader.text.toString())
        confirm.binding.btnConfirm.performClick()
        waitUntil { loggedOut() }
        assertEquals("注销申请已提交", toast())
        assertEquals(MainActivity::class.java.name, confirm.started())
        assertNotEquals(id, loginAs(phone)) // the old account is gone: a new one is made
        val viewModel = MainViewModel() // the confirmation's action form answers on the same result
        // Without a completed phone verification, this action answers with an error on
        // cancelAccountResult.
        runBlocking { viewModel.confirmCancelAccountAction("不再使用") }
        assertEquals("请先完成手机号验证", viewModel.cancelAccountResult.value?.msg)
    }

    @Test
    fun logoutFromSettingsOpensLogin() {
        loginAs("13900000204")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.clLogout.performClick()
        // Here logout happens within the click itself: the state is already cleared and login
        // started, with no wait.
        assertTrue(loggedOut())
        assertEquals(PhoneLoginActivity::class.java.name, setting.started())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun verifyShowsServerErrorsAndExpiredTokenSendsToLogin() {
        val phone = "13900000205"
        loginAs(phone)
        val verify = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
        // An empty code is refused with a toast before any request is made.
        verify.binding.btnVerify.performClick()
        assertEquals("请输入验证码", toast())
        verify.binding.tvGetCode.performClick()
        waitUntil { server.lastCode(phone, "CANCEL_ACCOUNT") != null }
        val code = server.lastCode(phone, "CANCEL_ACCOUNT")!!
        // Adds one modulo 10 to the first digit only, so the code is sure to be wrong: 5 becomes 6
        // and 9 becomes 0.
        verify.binding.etCode.setText(code.replaceRange(0, 1, ((code[0] - '0' + 1) % 10).toString()))
        verify.binding.btnVerify.performClick()
        waitUntil { toast() == "验证码错误" }
        // A wrong code keeps the screen open.
        assertFalse(verify.isFinishing)
        // With the token expired on the server, the right code now meets an authorisation failure,
        // which logs the user out and opens login.
        server.expireToken(SPUtils.getInstance().getString("key_token"))
        verify.binding.etCode.setText(code)
        Thread.sleep(520) // past the app's click debounce
        verify.binding.btnVerify.performClick()
        waitUntil { loggedOut() }
        assertEquals(PhoneLoginActivity::class.java.name, verify.started())
    }
}
