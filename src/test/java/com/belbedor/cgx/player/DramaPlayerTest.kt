package com.belbedor.cgx.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.belbedor.cgx.R
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.waitUntil
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaPlayerTest {

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the detail screen the way the feed, theater, mine and search screens do, and waits for playback. */
    private fun openDetail(dramaId: String): DramaDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DramaDetailActivity.start(host, dramaId)
        val a = Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { a.accessInfoMap != null && a.binding.auiVideoListView.player?.isPlaying() == true }
        return a
    }

    private fun RecyclerView.clickItem(i: Int) {
        waitUntil { findViewHolderForAdapterPosition(i) != null }
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    private fun latestDialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun playsEpisodesAndPicksOneFromTheEpisodeSheet() {
        loginAs("13900001001")
        val a = openDetail("1")
        val lv = a.binding.auiVideoListView
        assertEquals("第1集", a.binding.tvTitle.text.toString())
        idleFor(3000)
        assertTrue(lv.getCurrentPositionMs() >= 2500)

        a.binding.tvTitle.performClick()
        idleFor(100)
        val sheet = a.supportFragmentManager.findFragmentByTag("DramaInfoBottomSheet") as DramaInfoBottomSheet
        val grid = sheet.binding.rvEpisodeGrid
        waitUntil { grid.findViewHolderForAdapterPosition(7) != null }
        // Episodes 1-3 are free; the batch access info locks the rest for a non-member.
        assertEquals("3", (grid.findViewHolderForAdapterPosition(2)!!.itemView as TextView).text.toString())
        assertEquals("4🔒", (grid.findViewHolderForAdapterPosition(3)!!.itemView as TextView).text.toString())
        grid.clickItem(2)
        waitUntil { a.currentEpisode?.id == 103L && lv.player?.isPlaying() == true }
        assertEquals("第3集", a.binding.tvTitle.text.toString())
        assertEquals(2, lv.player!!.currentIndex)
    }

    @Test
    fun lockedEpisodePickedFromTheSheetDoesNotPlay() {
        loginAs("13900001002")
        val a = openDetail("1")
        val lv = a.binding.auiVideoListView
        a.binding.tvTitle.performClick()
        idleFor(100)
        val sheet = a.supportFragmentManager.findFragmentByTag("DramaInfoBottomSheet") as DramaInfoBottomSheet
        sheet.binding.rvEpisodeGrid.clickItem(3)
        waitUntil { a.currentEpisode?.id == 104L }
        idleFor(500)
        assertEquals(IPlayer.stopped, lv.player!!.playerState)
        assertEquals(View.VISIBLE, lv.findViewHolder(3)!!.membershipLayout.visibility)
    }

    @Test
    fun speedDialogChangesThePlaybackRate() {
        loginAs("13900001003")
        val a = openDetail("2")
        val lv = a.binding.auiVideoListView
        a.binding.djxDramaDetailSpeed.performClick()
        val speeds = latestDialogView(R.id.recycler) as RecyclerView
        speeds.clickItem(4) // 1.5
        assertEquals(1.5f, a.playbackSpeed)
        val before = lv.getCurrentPositionMs()
        idleFor(2000)
        assertTrue(lv.getCurrentPositionMs() - before >= 2900)
    }

    @Test
    fun settingsPopupSwitchesSpeedAndQuality() {
        loginAs("13900001004")
        val a = openDetail("3")
        val lv = a.binding.auiVideoListView
        a.binding.icDramaDetailSet.performClick()
        val speedChips = latestDialogView(R.id.ll_speed_chips) as LinearLayout
        speedChips.getChildAt(5).performClick() // 2x
        assertEquals(2f, lv.player!!.player!!.speed)
        assertEquals("2.0x", a.binding.djxDramaDetailSpeed.text.toString())

        val qualityChips = latestDialogView(R.id.ll_quality_chips) as LinearLayout
        assertEquals(listOf("480p", "720p", "1080p"), (0 until qualityChips.childCount).map { (qualityChips.getChildAt(it) as TextView).text.toString() })
        idleFor(3000)
        val position = lv.getCurrentPositionMs()
        qualityChips.getChildAt(0).performClick()
        assertEquals("480p", SPUtils.getInstance().getString("key_video_quality"))
        assertTrue(lv.currentPlayURI!!.endsWith("res=480p"))
        idleFor(100)
        // The new source continues from where the old one was.
        assertTrue(lv.getCurrentPositionMs() >= position)
        assertTrue(lv.player!!.isPlaying())
    }
}
