/*
 * Checks the user panels of the main screen against the test backend: the feed's left drawer, the
 * Mine tab's menu with its invite-code dialog, the message centre with its type tabs, and the
 * system notification list. Data is seeded through loginAs and direct API calls before the screens
 * are built. Unread counts are asked from the server through the message centre's view model after
 * each read action. A message marked read on one screen therefore shows up in the count read
 * later.
 */
package com.belbedor.cgx.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.PlaybackRecordRequest
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment
import com.belbedor.cgx.ui.main.fragment.MineFragment
import com.belbedor.cgx.v.mine.activity.MessageCenterActivity
import com.belbedor.cgx.v.mine.activity.SystemNotificationActivity
import com.belbedor.cgx.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerMessagesTest {

    /** Opens the message centre the way the Mine tab's message card does. */
    private fun openMessageCentre(main: MainActivity): MessageCenterActivity {
        // The intent the card starts is reused to build the message centre, so the centre gets the
        // same extras.
        main.openMine().binding.llMessage.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MessageCenterActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MessageCenterActivity::class.java, next).setup().get()
    }

    private fun MessageCenterActivity.unread(): Int? { // asks the server through the screen's view model
        // Keeps the previous LiveData value so the wait ends only when a new answer object
        // arrives, even if its total equals the old one.
        val before = viewModel.unreadCount.value
        viewModel.getMessageUnreadCount()
        waitUntil { viewModel.unreadCount.value.let { it != null && it !== before } }
        return viewModel.unreadCount.value!!.data!!.total
    }

    @Test
    fun leftDrawerShowsUserRecentPlaysMessagesAndLikeCount() {
        val uid = loginAs("13800008011")
        runBlocking {
            // Seeds one play record (drama 4, episode 401, at 10 s) and a like on episode 101
            // before the screen loads.
            dramaApi.savePlaybackRecord(PlaybackRecordRequest(uid, 4, 401, progressSeconds = 10))
            dramaApi.setEpisodeLike(101, uid, true)
        }
        val main = startMain()
        (main.supportFragmentManager.findFragmentByTag("f0") as DramaPlayerFragment).binding.ivLeftDrawer.performClick()
        // Each pass idles the looper 50 ms and draws the decor view onto an off-screen 480×800
        // canvas. This drives the drawer's slide until it reports open.
        val canvas = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        waitUntil { // the drawer slides in as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); main.window.decorView.draw(canvas)
            main.binding.dlMainDrawer.isDrawerOpen(GravityCompat.START)
        }
        val drawer = main.findViewById<View>(R.id.left_drawer)
        val messages = drawer.findViewById<ViewGroup>(R.id.ll_message_section)
        val plays = drawer.findViewById<ViewGroup>(R.id.ll_history_container)
        // The message section and the history list fill from server answers after the drawer
        // opens.
        waitUntil { messages.childCount == 4 && plays.childCount > 0 }
        assertEquals("用户8011", drawer.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // Only the first four characters of the second message's title are compared.
        assertEquals("新剧上线", messages.getChildAt(1).findViewById<TextView>(R.id.tv_message_title).text.substring(0, 4))
        val titles = (0 until plays.childCount).map { plays.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(true, "迷雾追凶" in titles)
        assertEquals(View.VISIBLE, drawer.findViewById<View>(R.id.iv_like_badge).visibility)
        // the likes row leads to the Mine tab's likes
        drawer.findViewById<View>(R.id.ll_likes_row).performClick()
        // Tapping the likes row switches to pager item 2, the Mine tab. There it selects the likes
        // tab, inner page 2 and tabType 2.
        waitUntil { main.binding.viewPage.currentItem == 2 }
        val mine = main.supportFragmentManager.findFragmentByTag("f2") as MineFragment
        waitUntil { mine.binding.tvTabLikes.isSelected && mine.binding.vpMainTab.currentItem == 2 && main.mainViewModel.tabType.value == 2 }
    }

    @Test
    fun inviteCodeFromTheDrawerBindsToAnotherUser() {
        loginAs("13800008012")
        // Keeps the first user's info, with its invite code, before the second login replaces
        // AppApplication.userInfo.
        val inviter = AppApplication.userInfo!!
        loginAs("13800008013")
        val main = startMain()
        val mine = main.openMine()
        mine.binding.ivMenu.performClick()
        // The menu icon shows the drawer overlay, and its feedback entry opens the invite-code
        // dialog.
        assertEquals(View.VISIBLE, mine.binding.flDrawerOverlay.visibility)
        mine.binding.llDrawerFeedback.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_invite_code).setText(inviter.inviteCode)
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        waitUntil { main.mainViewModel.inviteAttribution.value != null }
        // The attribution answer names the first user as the inviter.
        assertEquals(inviter.id, main.mainViewModel.inviteAttribution.value!!.data!!.inviterUserId.toString())
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun messageCentreListsByTypeAndSystemNotificationsMarkRead() {
        loginAs("13800008014")
        val main = startMain()
        // The new user starts with three unread messages, shown on the Mine tab's badge.
        waitUntil { main.openMine().binding.tvBadgeCount.text.toString() == "3" }
        val centre = openMessageCentre(main)
        waitUntil { centre.messageAdapter.items.size == 3 }
        centre.binding.tvTabComment.performClick()
        // The comment tab filters the list down to the single CONTENT message.
        waitUntil { centre.messageAdapter.items.map { it.msgType } == listOf("CONTENT") }
        centre.binding.rvMessages.clickItem(0)
        waitUntil { centre.messageAdapter.items.single().isRead }
        // Opening that message marks it read, leaving 2 of the 3 unread.
        assertEquals(2, centre.unread())
        centre.binding.tvTabSystem.performClick()
        waitUntil { centre.messageAdapter.items.map { it.msgType } == listOf("SYSTEM", "SYSTEM") }
        centre.binding.rvMessages.clickItem(0)
        // Opening the first system notice marks it read, leaving 1, and starts the notification
        // screen.
        waitUntil { centre.unread() == 1 }
        val next = shadowOf(centre).nextStartedActivity
        assertEquals(SystemNotificationActivity::class.java.name, next.component!!.className)
        val notes = Robolectric.buildActivity(SystemNotificationActivity::class.java, next).setup().get()
        // The notification list shows the opened notice as read and the other as unread.
        waitUntil { notes.adapter.items.map { it.isRead } == listOf(true, false) }
        // This value is kept so a new markAllRead answer can be told apart by identity.
        val marked = notes.viewModel.markAllReadResult.value
        notes.binding.rvNotifications.clickItem(1)
        // Tapping the unread notice triggers a mark-all-read call, after which the centre counts
        // 0.
        waitUntil { notes.viewModel.markAllReadResult.value.let { it != null && it !== marked } }
        waitUntil { centre.unread() == 0 }
    }

    @Test
    fun unreadCountIsZeroAfterMarkAllRead() {
        loginAs("13800008016")
        val main = startMain()
        val centre = openMessageCentre(main)
        waitUntil { centre.messageAdapter.items.size == 3 }
        // The right-hand title-bar button of the centre marks every message read.
        val readAll = centre.findViewById<TextView>(R.id.public_tv_right_btn)
        assertEquals("全部已读", readAll.text.toString())
        readAll.performClick()
        waitUntil { centre.viewModel.unreadCount.value?.data?.total == 0 }
        waitUntil { centre.messageAdapter.items.size == 3 && centre.messageAdapter.items.all { it.isRead } }
        // With nothing left unread, the button is disabled.
        assertFalse(readAll.isEnabled)
    }
}
