package com.belbedor.cgx

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.MemberPendingOrderRequest
import com.belbedor.cgx.m_vm.login.LoginApi
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.viewmodel.main.MainApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

val server get() = TestApp.server

/** Runs the main looper until [condition] holds (network answers arrive from IO threads), or fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** The logged-in user orders a month of membership through the app's MainApi, and the server marks it paid. */
fun buyMembership() = runBlocking {
    val order = NetworkApi.a(MainApi::class.java).createPendingOrder(MemberPendingOrderRequest("VIP_MONTH")).data!!
    assertTrue(server.markOrderPaid(order.orderId))
}

/** Logs a new phone in through the app's own LoginApi, storing what the login screen stores. */
fun loginAs(phone: String): String = runBlocking {
    val api = NetworkApi.a(LoginApi::class.java)
    api.sendPhoneCode(mapOf("phone" to phone, "type" to "LOGIN"))
    val login = api.loginByPhone(mapOf("phone" to phone, "code" to server.lastCode(phone, "LOGIN")!!))
    SPUtils.getInstance().put("key_token", login.data!!.token)
    val user = api.getCurrentUser().data!!
    SPUtils.getInstance().put("key_userId", user.id)
    AppApplication.userInfo = user
    user.id
}
