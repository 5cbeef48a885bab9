/*
 * Robolectric tests for the VIP centre's purchase flow, paging of purchase records and the invite
 * flow. Payment is faked through the static PayTask.answer. unpaid captures its value when each
 * test instance is created, and restorePayment puts it back after every test, so an answer
 * installed by one test cannot reach another. payFor runs the screen's steps in the order it
 * needs, and outcomes are checked by polling the server through MainApi.
 */
package com.belbedor.cgx.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.*
import com.belbedor.cgx.data.main.MemberPendingOrderRequest
import com.belbedor.cgx.m_vm.login.LoginApi
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.v.mine.activity.*
import com.belbedor.cgx.viewmodel.main.MainApi
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter4.BaseQuickAdapter
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** VIP centre and payment, purchase records, invite friends. */
@RunWith(RobolectricTestRunner::class)
class VipInviteTest {
    private val unpaid = PayTask.answer
    private val api get() = NetworkApi.a(MainApi::class.java)
    private inline fun <reified A : Activity> open(intent: Intent? = null): A = Robolectric.buildActivity(A::class.java, intent).setup().get()
    private fun lastStarted(): Intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
    // Reads the items of a BaseQuickAdapter-backed list by view id, so loading and paging can be
    // checked by count.
    private fun items(a: Activity, id: Int) = (a.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>).items

    /** The latest toast's text, also for blankj's ToastUtils, which shows its own text view. */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @After
    fun restorePayment() { PayTask.answer = unpaid }

    private fun payFor(vip: VipCentreActivity) {
        // Without ticking the checkbox first, confirm only shows the agreement toast, as the
        // unpaid-order test checks.
        vip.binding.ivAgreementCheckbox.performClick()
        vip.binding.tvConfirm.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm_pay).performClick()
    }

    @Test
    fun vipCentreSellsAPlanAndAPaidOrderMakesAMember() {
        loginAs("13900000910")
        val vip = open<VipCentreActivity>()
        // Three plans load; the initially selected one puts 19.90 on the confirm button.
        waitUntil { vip.adapter.items.size == 3 }
        assertEquals("开通前请阅读《会员服务协议》", vip.binding.tvAgreement.text.toString())
        assertEquals(vip.getString(R.string.vip_btn_activate, "19.90"), vip.binding.tvConfirm.text.toString())
        // The recycler is laid out by hand at 1080x1920 so its view holders exist and row 1 can be
        // tapped.
        vip.binding.recycler.layout(0, 0, 1080, 1920)
        vip.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping row 1 selects the plan coded VIP_QUARTER.
        assertEquals("VIP_QUARTER", vip.selectedProductCode)
        // The order exists only once paying starts, so the fake answer reads orderId from
        // pendingOrder inside the lambda, at pay time.
        val order = ViewModelProvider(vip)[MainViewModel::class.java].pendingOrder
        // Alipay answers paid only here, after the server has been told the order is paid.
        PayTask.answer = { server.markOrderPaid(order.value!!.data!!.orderId); mapOf("resultStatus" to "9000") }
        payFor(vip)
        // Membership shows as the level label turning visible; the server's user is then checked
        // too.
        waitUntil { vip.binding.tvVipLevel.visibility == View.VISIBLE }
        assertTrue(runBlocking { api.getCurrentUser() }.data!!.isMember)
    }

    @Test
    fun unpaidOrderIsClosedAndGivesNoMembership() {
        loginAs("13900000911")
        val vip = open<VipCentreActivity>()
        waitUntil { vip.adapter.items.isNotEmpty() }
        // With the box unticked, confirm only toasts; payFor then ticks it and pays with the
        // restored answer.
        vip.binding.tvConfirm.performClick()
        assertEquals(vip.getString(R.string.vip_agreement_unchecked), ShadowToast.getTextOfLatestToast())
        payFor(vip)
        waitUntil { ShadowToast.getTextOfLatestToast() == vip.getString(R.string.toast_pay_failed) }
        // The server closes the order: its single record reaches status 2.
        waitUntil { runBlocking { api.getPurchaseRecords(0, 10) }.data!!.content.single().status == 2 }
        assertFalse(runBlocking { api.getCurrentUser() }.data!!.isMember)
    }

    @Test
    fun purchaseRecordsLoadPageByPage() {
        loginAs("13900000912")
        // Creates twelve pending orders, two more than one page of 10.
        runBlocking { repeat(12) { api.createPendingOrder(MemberPendingOrderRequest("VIP_MONTH")) } }
        open<VipCentreActivity>().findViewById<View>(R.id.public_tv_right_btn).performClick()
        val records = open<PurchaseRecordsActivity>(lastStarted())
        // The first page shows 10; onLoadMore appends the next page, so the list grows to 12
        // instead of being replaced.
        waitUntil { items(records, R.id.rv_records).size == 10 }
        records.paging.onLoadMore(records.binding.refreshLayout)
        waitUntil { items(records, R.id.rv_records).size == 12 }
    }

    @Test
    fun inviteFriendsSharesTheLinkAndListsInvitees() {
        loginAs("13900000913")
        val code = AppApplication.userInfo!!.inviteCode!!
        // A second user logs in with this user's inviteCode as inviterUserId, using the code the
        // server recorded for that phone; the inviter then logs back in.
        runBlocking {
            val login = NetworkApi.a(LoginApi::class.java)
            login.sendPhoneCode(mapOf("phone" to "13900000914", "type" to "LOGIN"))
            login.loginByPhone(mapOf("phone" to "13900000914", "code" to server.lastCode("13900000914", "LOGIN")!!, "inviterUserId" to code))
        }
        loginAs("13900000913")
        val invite = open<InviteFriendsActivity>()
        // The invite info must load before the invite button has anything to share.
        waitUntil { ViewModelProvider(invite)[MainViewModel::class.java].inviteInfo.value != null }
        invite.binding.btnInviteNow.performClick()
        val share = ShadowDialog.getLatestDialog()
        // The share dialog must show a rendered QR code.
        assertNotNull(share.findViewById<ImageView>(R.id.iv_qrcode).drawable)
        share.findViewById<View>(R.id.ll_share_wechat).performClick()
        // With no WeChat client installed, the share toasts and closes the dialog.
        assertEquals("您的设备未安装微信客户端", toast())
        assertFalse(share.isShowing)
        invite.findViewById<View>(R.id.public_tv_right_btn).performClick()
        val records = open<InviteRecordsActivity>(lastStarted())
        // The records list shows exactly one invitee, the user registered above.
        waitUntil { items(records, R.id.rv_invitees).size == 1 }
    }
}
