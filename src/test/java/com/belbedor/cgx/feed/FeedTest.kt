/*
 * Drives the app's main screen against the test backend through Robolectric and checks the drama
 * feed: paging, playback, the interaction buttons, play-record reports and member-only episodes.
 * Each test opens MainActivity and waits until the feed fragment's list holds the server's
 * recommendations. It then clicks views on the selected page and waits for view model LiveData or
 * server counters to change. The main looper is only advanced by hand, so player progress and
 * report heartbeats move only when a test idles it.
 */
package com.belbedor.cgx.feed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.*
import com.belbedor.cgx.data.main.*
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.dialog.DramaShareDialog
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment
import com.belbedor.cgx.v.mine.activity.VipCentreActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.belbedor.cgx.viewmodel.drama.PlaybackReportManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * Both are set by openFeed. Every helper below fails with an uninitialized-property error if a
     * test calls it first.
     */
    private lateinit var main: MainActivity
    private lateinit var feed: DramaPlayerFragment
    /**
     * These are getters rather than stored values, so each use reads the current fragment's
     * binding and view model.
     */
    private val list get() = feed.binding.auiVideoListView
    private val vm get() = feed.getViewModel()

    /** The app's main screen; its first tab is the feed, loaded from the server. */
    private fun openFeed() {
        // TestApp clears SPUtils before each test, so this flag has to be stored again before the
        // screen is built.
        SPUtils.getInstance().put("key_agree_service_data", true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is taken from the pager by its f0 tag and kept only once it exists. The
        // wait ends when its list holds the server's first page.
        waitUntil {
            (main.supportFragmentManager.findFragmentByTag("f0") as? DramaPlayerFragment)?.also { feed = it }
                ?.binding?.auiVideoListView?.sourceList?.isNotEmpty() == true
        }
    }

    private fun playing() = list.player?.playerState == IPlayer.started
    /**
     * Looks a view up inside the item at the selected position. It throws if that holder is not
     * laid out yet, which swipe's wait prevents.
     */
    private fun page(id: Int): View = list.findViewHolder(list.selectedPosition)!!.itemView.findViewById(id)
    private fun text(id: Int) = (page(id) as TextView).text.toString()
    /**
     * Waits for the selection and also for the player to reach started, so a following assertion
     * never sees the previous episode still playing.
     */
    private fun swipe(position: Int) { list.scrollToPage(position); waitUntil { list.selectedPosition == position && playing() } }
    /** The player stand-in's clock and the report heartbeat both run on the main looper. */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * nextStartedActivity removes the intent it returns, so each call sees only the activities
     * started since the previous call.
     */
    private fun nextStarted() = shadowOf(main).nextStartedActivity?.component?.className

    @Test
    fun feedPlaysTheRecommendedDramasAndSwipesBetweenThem() {
        openFeed()
        // The server's first page has four items, and the paging test below counts on that.
        assertEquals(4, list.sourceList.size)
        waitUntil { playing() }
        assertEquals(list.sourceList[0], feed.currentEpisode)
        assertEquals(feed.currentDrama!!.title, text(R.id.tv_video_title))
        swipe(1)
        assertEquals(list.sourceList[1], feed.currentEpisode)
        assertEquals(list.sourceList[1].dramaId, feed.currentDrama!!.id)
        // The player holds every episode of the list and moves its own index along with the page.
        assertEquals(1, list.player!!.currentIndex)
        assertEquals(feed.currentDrama!!.title, text(R.id.tv_video_title))
    }

    @Test
    fun swipingNearTheEndAppendsTheNextPageByCursor() {
        openFeed()
        swipe(2)
        // Selecting page 2 of 4 loads the next page by cursor: 4 + 3 = 7 items, all from different
        // dramas, and the player's episode list grows with it.
        waitUntil { list.sourceList.size == 7 }
        assertEquals(7, list.sourceList.map { it.dramaId }.toSet().size)
        assertEquals(7, list.player!!.episodes.size)
        swipe(6) // the last page asks for nothing more
        assertEquals(list.sourceList[6], feed.currentEpisode)
        // On the last page hasMore is false and the size stays at 7, so no further page was
        // appended.
        assertFalse(feed.hasMore)
        assertEquals(7, list.sourceList.size)
    }

    @Test
    fun likeAndFavouriteFromTheFeedAreKeptByTheServer() {
        loginAs("13800005003")
        openFeed()
        // These baselines are read before the first tap; each label must show exactly one more
        // after it.
        val likes = list.sourceList[0].likeCount
        val favourites = feed.currentDrama!!.favoriteCount
        page(R.id.djx_btn_draw_like).performClick()
        waitUntil { vm.episodeInteraction.value?.data?.isLiked == true }
        assertEquals("${likes + 1}", text(R.id.djx_tv_draw_like_num))
        assertTrue(page(R.id.djx_btn_draw_like).isSelected)
        page(R.id.djx_btn_draw_favor).performClick()
        waitUntil { vm.episodeInteractionStatus.value?.data?.isFavorited == true }
        assertEquals("${favourites + 1}", text(R.id.djx_tv_draw_favor))
        assertTrue(page(R.id.djx_btn_draw_favor).isSelected)
        page(R.id.djx_btn_draw_like).performClick() // a second tap takes it back
        waitUntil { vm.episodeInteraction.value?.data?.isLiked == false }
        assertEquals("$likes", text(R.id.djx_tv_draw_like_num))
    }

    @Test
    fun loggedOutLikeFavouriteAndShareOpenLoginAndChangeNothing() {
        openFeed()
        // These are the labels' texts before the taps; they must be unchanged after them.
        val likes = text(R.id.djx_tv_draw_like_num)
        val favourites = text(R.id.djx_tv_draw_favor)
        for (id in listOf(R.id.djx_btn_draw_like, R.id.djx_btn_draw_favor, R.id.iv_share)) {
            // With no user logged in, each tap starts the login screen. nextStarted consumes that
            // intent, so each pass of the loop checks only its own tap.
            page(id).performClick()
            assertEquals(PhoneLoginActivity::class.java.name, nextStarted())
        }
        // Runs anything the taps posted before the labels and LiveData are checked.
        idle(0)
        assertEquals(likes, text(R.id.djx_tv_draw_like_num))
        assertEquals(favourites, text(R.id.djx_tv_draw_favor))
        assertFalse(page(R.id.djx_btn_draw_like).isSelected)
        assertNull(vm.episodeInteraction.value)
        assertFalse(ShadowDialog.getLatestDialog() is DramaShareDialog)
    }

    @Test
    fun shareOpensThePanelAndWechatIsNotInstalled() {
        loginAs("13800005005")
        openFeed()
        page(R.id.iv_share).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DramaShareDialog && dialog.isShowing)
        // No WeChat client is installed under Robolectric, so this tap shows a toast and closes
        // the panel.
        dialog.findViewById<View>(R.id.fl_share_wechat).performClick()
        idle(0)
        // ToastUtils puts its text in the toast's own view
        assertEquals("您的设备未安装微信客户端", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun playbackIsRecordedOnStartEveryFiveSecondsPauseStopAndFinish() {
        val userId = loginAs("13800005006")
        openFeed()
        val reports = mutableListOf<PlayRecordDTO>() // the server's answer to each report
        // observeForever records every answer without a lifecycle owner, one entry per report the
        // server accepts.
        vm.playRecord.observeForever { reports.add(it.data!!) }
        waitUntil { reports.size == 1 } // start
        val first = list.sourceList[0].id
        assertEquals(first, reports[0].episodeId)
        assertEquals(1, server.playRecordCount(userId))
        // The heartbeat runs every 5 s of looper time. After 4900 ms there is still one report;
        // the extra 100 ms reaches 5000 and sends the second.
        idle(4900)
        assertEquals(1, reports.size)
        idle(100)
        waitUntil { reports.size == 2 } // heartbeat
        idle(2000)
        main.selectTab(1) // leaving the tab pauses
        // Pausing sends a third report at progress 7: the 5 s before the heartbeat plus the 2000
        // ms idled after it.
        waitUntil { reports.size == 3 }
        assertFalse(playing())
        assertEquals(7, reports[2].playProgress)
        // Ten seconds spent paused produce no heartbeat, so the count stays at 3.
        idle(10000)
        assertEquals(3, reports.size)
        main.selectTab(0)
        idle(1000)
        // After 1000 ms more of play, the swipe stops episode one at progress 8 (7 + 1) and starts
        // episode two, two reports in all.
        swipe(1) // the previous episode stops, the next one starts
        waitUntil { reports.size == 5 } // (answers to requests sent together may come in any order)
        assertEquals(setOf(first, list.sourceList[1].id), reports.drop(3).map { it.episodeId }.toSet())
        assertEquals(8, reports.drop(3).single { it.episodeId == first }.playProgress)
        // The server keeps one record per episode, so two played episodes give a count of 2.
        assertEquals(2, server.playRecordCount(userId))
        // 61 s of looper time plays episode two to its end, and only that episode is reported
        // completed.
        idle(61000)
        waitUntil { reports.any { it.isCompleted == 1 } } // finish
        assertEquals(setOf(list.sourceList[1].id), reports.filter { it.isCompleted == 1 }.map { it.episodeId }.toSet())
    }

    @Test
    fun timeSpentPausedIsNotReportedAsWatched() {
        loginAs("13800005008")
        openFeed()
        val sent = mutableListOf<PlaybackRecordRequest>()
        val tracker = PlaybackReportManager(main.lifecycleScope) { sent += it }
        // The tracker runs on the activity's scope with a callback that only collects each
        // request. The expected order is start, pause, the paused episode again, the next start,
        // pause and stop: six requests in all.
        tracker.startPlayback(list.sourceList[0], 1, 60_000)
        tracker.pause()
        Thread.sleep(1100) // watched time is counted on the wall clock
        tracker.startPlayback(list.sourceList[1], 1, 60_000) // the paused episode is reported once more
        idle(0)
        // The repeat sent after 1.1 s paused carries the same duration as the pause report, so the
        // paused wall-clock time was not counted.
        assertEquals(sent[1].durationSeconds, sent[2].durationSeconds)
        tracker.pause()
        Thread.sleep(1100)
        tracker.stopTracking()
        idle(0)
        // The same check holds for stopTracking after a pause: its report equals the pause report.
        assertEquals(sent[4].durationSeconds, sent[5].durationSeconds)
        assertEquals(6, sent.size)
    }

    @Test
    fun withoutATokenNothingIsReported() {
        val userId = loginAs("13800005007")
        // The token is blanked after login, so the app holds a user id and user info but no token.
        SPUtils.getInstance().put("key_token", "")
        openFeed()
        waitUntil { playing() }
        // Twelve seconds cover two heartbeat intervals, and the swipe stops one episode and starts
        // another; none of this may produce a report.
        idle(12000)
        swipe(1)
        idle(0)
        assertNull(vm.playRecord.value)
        assertEquals(0, server.playRecordCount(userId))
    }

    @Test
    fun aMemberOnlyEpisodeShowsTheVipPromptAndDoesNotPlayAfterLogout() {
        val userId = loginAs("13800005008")
        val locked = runBlocking {
            buyMembership()
            // Before the feed opens, the user becomes a member. A playback record is also saved at
            // the fourth episode of the first recommended drama, so the feed resumes there.
            val drama = DramaManager().getHomeRecommended(null, userId).first().data!!.items[0]
            // For drama 4, the id scheme drama.id * 100 + n gives episode 404.
            val episode = drama.id * 100 + 4 // episodes 1-3 are free
            DramaManager().createOrUpdatePlaybackRecord(PlaybackRecordRequest(userId, drama.id, episode, progressSeconds = 10)).first()
            episode
        }
        openFeed()
        assertEquals(locked, list.sourceList[0].id) // the member goes on where they left off
        var freeAnswers = 0
        vm.episodeAccessInfo.observeForever { if (it.data?.isFree == true) freeAnswers++ }
        swipe(1)
        waitUntil { freeAnswers == 2 } // page 1's two access answers (they carry no episode id) are in
        AppApplication.requireLogin() // what logging out does
        // Empties the queue of started activities so that the later checks see only the taps
        // below.
        while (nextStarted() != null) Unit
        list.scrollToPage(0)
        // Back on the locked episode with no user, the page shows the membership prompt and the
        // player stays stopped. Tapping the page root must not start it either.
        waitUntil { page(R.id.ll_buy_membership).visibility == View.VISIBLE }
        assertFalse(playing())
        page(R.id.fm_root).performClick()
        idle(0)
        assertFalse(playing())
        page(R.id.tv_open_vip).performClick()
        // Without a user the open-VIP button leads to login. Once an AuthUserInfo is set, the same
        // button opens VipCentreActivity.
        assertEquals(PhoneLoginActivity::class.java.name, nextStarted())
        AppApplication.userInfo = AuthUserInfo()
        page(R.id.tv_open_vip).performClick()
        assertEquals(VipCentreActivity::class.java.name, nextStarted())
    }

    @Test
    fun commentButtonOpensTheCommentsOfTheCurrentEpisode() {
        loginAs("13800005009")
        openFeed()
        swipe(1)
        val episode = list.sourceList[1]
        // The comment is published straight through DramaManager before the popup loads, so the
        // popup's list should contain it.
        runBlocking { DramaManager().publishEpisodeComment(episode.id, "feed comment 5009", null).first() }
        page(R.id.iv_comment).performClick()
        var popup: View = ShadowDialog.getLatestDialog().findViewById(R.id.rv_comment_list)
        // Walks up from the comment list's view until it reaches the CommentPopup that holds it.
        while (popup !is CommentPopup) popup = popup.parent as View
        assertEquals(episode.id, popup.dramaId)
        assertTrue(popup.context is MainActivity)
        waitUntil { popup.items.any { it is CommentItem && it.content == "feed comment 5009" } }
    }
}
