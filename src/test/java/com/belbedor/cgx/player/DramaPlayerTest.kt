/*
 * Exercises the drama detail player under Robolectric against the local test server. It covers
 * opening a drama, picking episodes from the sheet, locked episodes and membership, speed and
 * quality settings, danmaku, poster sharing with a QR code, and reporting. The internal helpers at
 * the top advance the main looper, find the latest dialog or popup, and walk view trees for texts.
 * Other tests in the package can reuse them. Playback positions and danmaku timing are checked
 * after moving the looper's clock forward with idleFor.
 */
package com.belbedor.cgx.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.belbedor.cgx.R
import com.belbedor.cgx.buyMembership
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.server
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.PosterShareActivity
import com.belbedor.cgx.ui.main.dialog.CommentInputPopup
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.belbedor.cgx.waitUntil
import com.blankj.utilcode.util.SPUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Runs queued main-thread tasks while moving the looper clock forward by ms milliseconds.
 */
internal fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Opens the detail screen from another activity as the feed, theater, mine and search screens do. */
internal fun openDetail(dramaId: String): DramaDetailActivity {
    // A bare Activity acts as the caller, so the intent from start is captured by its shadow
    // instead of opening anything.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    DramaDetailActivity.start(host, dramaId)
    val a = Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    // The wait covers both the batch access info and the player actually playing, so every test
    // starts on a running first episode.
    waitUntil { a.accessInfoMap != null && a.binding.auiVideoListView.player?.isPlaying() == true }
    return a
}

/** The episode sheet a tap on the player screen has just opened. */
internal fun DramaDetailActivity.shownSheet(): DramaInfoBottomSheet {
    // The sheet's transaction gets 100 ms of looper time to commit before the tag lookup; the cast
    // throws if nothing is under that tag.
    idleFor(100)
    return supportFragmentManager.findFragmentByTag("DramaInfoBottomSheet") as DramaInfoBottomSheet
}

internal fun RecyclerView.item(i: Int): View {
    // Scrolling first lets positions beyond the visible ones get a view holder.
    scrollToPosition(i)
    waitUntil { findViewHolderForAdapterPosition(i) != null }
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/**
 * An absent id makes this throw rather than return null, because of the non-null return type.
 */
internal fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

/** The popup (XPopup stand-in) shown last. */
internal fun latestPopup(): View = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/**
 * Collects TextViews depth first in child order, so the texts come back in layout order. Buttons
 * are TextViews and count too.
 */
internal fun View.texts(): List<TextView> = when (this) {
    is TextView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * The whole text must match exactly; first throws if no TextView has it.
 */
internal fun View.clickText(text: String) = texts().first { it.text.toString() == text }.performClick()

/** Types [text] into the input popup shown last and taps 发送. */
internal fun send(text: String) = (latestPopup() as CommentInputPopup).run { etInputContent.setText(text); clickText("发送") }

@RunWith(RobolectricTestRunner::class)
class DramaPlayerTest {

    private fun DramaDetailActivity.episodeSheet(): RecyclerView {
        // A tap on the title opens the episode sheet, whose grid is returned once it is shown.
        binding.tvTitle.performClick()
        return shownSheet().binding.rvEpisodeGrid
    }

    /** The texts a danmaku view draws now, at a size that shows. */
    private fun drawnTexts(v: View): List<String> = ArrayList<String>().also { out ->
        v.draw(object : Canvas() {
            // Only text drawn at a positive size is counted, so entries drawn at size zero are
            // left out.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { if (paint.textSize > 0) out += text }
        })
    }

    @Test
    fun playsEpisodesPickedFromTheSheetButLockedOnesOnlyOnceBought() {
        // A fresh non-member account, so episodes after the free ones are locked.
        loginAs("13900001001")
        val a = openDetail("1")
        val lv = a.binding.auiVideoListView
        assertEquals("第1集", a.binding.tvTitle.text.toString())
        idleFor(3000)
        // Three seconds of looper time must move playback at least 2.5 s, which leaves room for
        // start-up.
        assertTrue(lv.getCurrentPositionMs() >= 2500)
        val grid = a.episodeSheet()
        // Episodes 1-3 are free; the batch access info locks the rest for a non-member.
        assertEquals("3", (grid.item(2) as TextView).text.toString())
        // A locked episode shows a lock sign after its number.
        assertEquals("4🔒", (grid.item(3) as TextView).text.toString())
        grid.item(2).performClick()
        waitUntil { a.currentEpisode?.id == 103L && lv.player?.isPlaying() == true }
        assertEquals("第3集", a.binding.tvTitle.text.toString())
        // Episode 3 sits at index 2, since the player's index is zero-based.
        assertEquals(2, lv.player!!.currentIndex)

        a.episodeSheet().item(3).performClick()
        // Episode 4 shows the membership layer instead of playing. After another 500 ms the player
        // is still stopped.
        waitUntil { a.currentEpisode?.id == 104L && lv.findViewHolder(3)?.membershipLayout?.visibility == View.VISIBLE }
        idleFor(500)
        assertEquals(IPlayer.stopped, lv.player!!.playerState)

        // Membership bought: back on episode 4, its new access answer lets it play.
        buyMembership()
        // Paging to episode 3 first means that coming back to episode 4 is a fresh page selection.
        lv.scrollToPage(2)
        waitUntil { a.currentEpisode?.id == 103L && lv.player?.isPlaying() == true }
        lv.scrollToPage(3)
        waitUntil { a.accessInfoMap!!["104"]!!.canPlay == true && lv.player?.currentIndex == 3 && lv.player?.isPlaying() == true }
        // With access granted, the membership layer is hidden again.
        assertEquals(View.GONE, lv.findViewHolder(3)!!.membershipLayout.visibility)
    }

    @Test
    fun episodeBarExpandAndFullScreenTaps() {
        loginAs("13900001002")
        val a = openDetail("1")
        val lv = a.binding.auiVideoListView
        // The episode select button on the first page opens the same sheet as the title does.
        lv.findViewHolder(0)!!.itemView.findViewById<View>(R.id.ll_episode_select_btn).performClick()
        a.shownSheet().binding.rvEpisodeGrid.item(1).performClick()
        waitUntil { a.currentEpisode?.id == 102L && lv.player?.isPlaying() == true }
        val page = lv.findViewHolder(1)!!
        // The description starts clamped to two lines, and expand lifts the limit to
        // Int.MAX_VALUE.
        assertEquals(2, page.episodeDescText.maxLines)
        page.itemView.findViewById<View>(R.id.tv_expand).performClick()
        assertEquals(Int.MAX_VALUE, page.episodeDescText.maxLines)
        // The full-screen button toggles: the first tap gives landscape, the second goes back to
        // portrait.
        page.fullscreenButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        page.fullscreenButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
    }

    @Test
    fun speedDialogChangesThePlaybackRate() {
        loginAs("13900001003")
        val a = openDetail("2")
        val lv = a.binding.auiVideoListView
        a.binding.djxDramaDetailSpeed.performClick()
        (dialogView(R.id.recycler) as RecyclerView).item(4).performClick() // 1.5
        assertEquals(1.5f, a.playbackSpeed)
        val before = lv.getCurrentPositionMs()
        idleFor(2000)
        // At 1.5x, 2000 ms of looper time gives about 3000 ms of video; the threshold of 2900
        // leaves room for rounding.
        assertTrue(lv.getCurrentPositionMs() - before >= 2900)
    }

    @Test
    fun settingsPopupSwitchesSpeedAndQuality() {
        loginAs("13900001004")
        val a = openDetail("3")
        val lv = a.binding.auiVideoListView
        a.binding.icDramaDetailSet.performClick()
        (dialogView(R.id.ll_speed_chips) as LinearLayout).getChildAt(5).performClick() // 2x
        // The speed reaches the underlying player, and the speed label shows it with one decimal.
        assertEquals(2f, lv.player!!.player!!.speed)
        assertEquals("2.0x", a.binding.djxDramaDetailSpeed.text.toString())

        val qualities = dialogView(R.id.ll_quality_chips)
        // The quality chips are compared by their texts, in ascending order.
        assertEquals(listOf("480p", "720p", "1080p"), qualities.texts().map { it.text.toString() })
        idleFor(3000)
        val position = lv.getCurrentPositionMs()
        qualities.clickText("480p")
        // The choice is saved under the same key that the next test sets before opening a drama.
        assertEquals("480p", SPUtils.getInstance().getString("key_video_quality"))
        // The new play URI carries the quality as its res query value.
        assertTrue(lv.currentPlayURI!!.endsWith("res=480p"))
        idleFor(100)
        // The new source continues from where the old one was.
        assertTrue(lv.getCurrentPositionMs() >= position)
        assertTrue(lv.player!!.isPlaying())
        // A paused video stays paused at the new quality.
        lv.findViewHolder(lv.selectedPosition)!!.rootLayout.performClick()
        idleFor(100)
        assertFalse(lv.player!!.isPlaying())
        qualities.clickText("720p")
        idleFor(100)
        assertTrue(lv.currentPlayURI!!.endsWith("res=720p"))
        assertFalse(lv.player!!.isPlaying())
    }

    @Test
    fun episodeWithoutUrlsFetchesThemAndPlaysAtTheSavedQuality() {
        loginAs("13900001021")
        SPUtils.getInstance().put("key_video_quality", "720p")
        val a = openDetail("1")
        val lv = a.binding.auiVideoListView
        // Episode 4 starts with no playback urls in the list.
        assertTrue(lv.mDataList[3].playbackUrls.isEmpty())
        // The user becomes a member while watching; episode 4 then gets its urls when it comes into view.
        buyMembership()
        lv.scrollToPage(3)
        waitUntil { lv.mDataList[3].playbackUrls.isNotEmpty() && lv.player?.isPlaying() == true }
        assertEquals(3, lv.selectedPosition)
        // When the urls arrive, the saved 720p is the one chosen.
        assertTrue(lv.currentPlayURI!!.contains("104.mp4?res=720p"))
        // The access map is waited on separately, because play can start before it updates.
        waitUntil { a.accessInfoMap!!["104"]!!.canPlay == true }
    }

    @Test
    fun loadsAnEpisodesDanmakuAndSendsOne() {
        loginAs("13900001011")
        // A different account seeds danmaku on episodes 201 and 202, so the viewer sees messages
        // that are not its own.
        runBlocking { DramaManager().sendDanmaku(1, 201, "前方高能").first(); DramaManager().sendDanmaku(1, 202, "名场面").first() }
        loginAs("13900001012")
        val a = openDetail("2")
        waitUntil { a.danmakuController?.prepared == true }
        val dv = a.binding.auiVideoListView.danmakuView!!
        // Nothing is drawn at the start; 1.5 s later the seeded message has appeared.
        assertTrue(drawnTexts(dv).isEmpty())
        idleFor(1500)
        assertEquals(listOf("前方高能"), drawnTexts(dv))

        // The page's danmaku text opens the comment input popup that send then fills.
        a.binding.auiVideoListView.findViewHolder(0)!!.danmakuText.performClick()
        send("好看")
        idleFor(100)
        // The sent text is drawn locally before the server's confirmation toast arrives.
        assertTrue(drawnTexts(dv).contains("好看"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        val sent = runBlocking { DramaManager().listDanmakus(201).first() }.data!!.single { it.content == "好看" }
        // Its show time is 1, the whole second of the episode at which it was sent.
        assertEquals(1, sent.showTime)

        // The next episode's danmaku is timed from that episode's start.
        idleFor(8000)
        a.binding.auiVideoListView.scrollToPage(1)
        // Each poll moves the clock 100 ms. The check expects only the next episode's message,
        // with none left from the first.
        waitUntil { idleFor(100); drawnTexts(dv) == listOf("名场面") }
    }

    @Test
    fun danmakuSwitchedOffIsHiddenAndStaysOffOnTheNextDetailScreen() {
        loginAs("13900001013")
        runBlocking { DramaManager().sendDanmaku(1, 301, "打卡").first() }
        val a = openDetail("3")
        waitUntil { a.danmakuController?.prepared == true }
        val dv = a.binding.auiVideoListView.danmakuView!!
        a.binding.icDramaDetailSet.performClick()
        // The toggle hides the danmaku view at once and stores the off state under key_danmaku_on.
        dialogView(R.id.v_toggle_danmaku_bg).performClick()
        assertEquals(View.GONE, dv.visibility)
        assertFalse(SPUtils.getInstance().getBoolean("key_danmaku_on", true))
        dialogView(R.id.v_toggle_danmaku_bg).performClick()
        assertEquals(View.VISIBLE, dv.visibility)
        idleFor(1500)
        assertEquals(listOf("打卡"), drawnTexts(dv))

        // It is switched off again and left off, so the detail screen opened next must read the
        // stored setting.
        dialogView(R.id.v_toggle_danmaku_bg).performClick()
        val b = openDetail("3")
        waitUntil { b.danmakuController?.prepared == true }
        idleFor(1500)
        // At 1.5 s, where the message would otherwise show, nothing is drawn.
        assertTrue(drawnTexts(b.binding.auiVideoListView.danmakuView!!).isEmpty())
    }

    @Test
    fun sharesAPosterWithTheEpisodesQrCode() {
        loginAs("13900001031")
        val a = openDetail("4")
        // Share on the first page opens the share dialog, whose poster option starts
        // PosterShareActivity.
        a.binding.auiVideoListView.findViewHolder(0)!!.itemView.findViewById<View>(R.id.iv_share).performClick()
        dialogView(R.id.fl_share_poster).performClick()
        val intent = shadowOf(a).nextStartedActivity
        // Drama 4's first episode is 401, following the drama * 100 + episode numbering.
        assertEquals(401L, intent.getLongExtra("extra_episode_id", 0))
        val poster = Robolectric.buildActivity(PosterShareActivity::class.java, intent).setup().get()
        val cover = poster.findViewById<ImageView>(R.id.iv_cover)
        waitUntil { (cover.drawable as? BitmapDrawable)?.bitmap?.width == 12 } // the served 12x16 poster
        val qr = (poster.findViewById<ImageView>(R.id.iv_qrcode).drawable as BitmapDrawable).bitmap
        // The pixels are copied out as ARGB ints for ZXing's luminance source, which the QR reader
        // decodes back to text.
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text
        // The code must hold the share page URL for episode 401 on the server's base URL.
        assertEquals(server.baseUrl() + "pages/share/episode/401", text)
        poster.findViewById<View>(R.id.ll_save_album).performClick()
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    private fun openReport(a: DramaDetailActivity): ReportBottomSheet {
        a.binding.icDramaDetailSet.performClick()
        dialogView(R.id.row_report).performClick()
        // The cast fails if some other dialog was shown after the report row was tapped.
        return ShadowDialog.getLatestDialog() as ReportBottomSheet
    }

    /** Reports drama 5 with a reason, text and one picked file ([pick] does what the picker's callback does). */
    private fun reportDramaWith(phone: String, pick: ReportBottomSheet.(String) -> Unit): String {
        val userId = loginAs(phone)
        val a = openDetail("5")
        val sheet = openReport(a)
        // Index 6 is the seventh reason type, which the server receives as reasonType 7 below.
        sheet.findViewById<RecyclerView>(R.id.rv_report_types).item(6).performClick() // 质量问题
        sheet.findViewById<EditText>(R.id.et_report_description).setText("画面卡顿")
        // A 2048-byte file of the bytes 0 to 255 repeated, named after the account so that reports
        // never share a file.
        val file = File(a.cacheDir, "m-$phone").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // pick takes the place of the picker's result, and refreshImages then updates the sheet
        // from it.
        sheet.pick(file.path)
        sheet.refreshImages()
        sheet.findViewById<View>(R.id.tv_report_submit).performClick()
        // Upload plus submit can take longer, so the wait is raised to 15 s; the sheet closes on
        // success.
        waitUntil(15000) { !sheet.isShowing }
        assertEquals("举报提交成功", ShadowToast.getTextOfLatestToast())
        val report = server.reports().last()
        // targetType 1 with targetId 5 is the reported drama. All five fields come from the last
        // report the server received.
        assertEquals(listOf(userId.toLong(), 1, 5L, 7L, "画面卡顿"), listOf("reporterId", "targetType", "targetId", "reasonType", "description").map { report[it] })
        val url = (report["materialUrls"] as List<*>).single() as String
        // The stored material is fetched back and must match the local file byte for byte.
        assertTrue(URL(url).readBytes().contentEquals(file.readBytes()))
        return url
    }

    @Test
    fun reportsADramaWithAnUploadedImage() {
        // A path added to imagePaths is uploaded through the files endpoint.
        assertTrue(reportDramaWith("13900001041") { imagePaths.add(it) }.contains("files/upload/report_image/"))
    }

    @Test
    fun reportsADramaWithAVideoPutStraightToOss() {
        // A video url goes straight to object storage, so the stored URL has the oss path.
        assertTrue(reportDramaWith("13900001042") { videoUrl = it }.contains("oss/cgx-local/video/report_video/"))
    }

    @Test
    fun reportNeedsAReasonType() {
        loginAs("13900001043")
        val count = server.reports().size
        val sheet = openReport(openDetail("5"))
        sheet.findViewById<EditText>(R.id.et_report_description).setText("不好")
        val submit = sheet.findViewById<View>(R.id.tv_report_submit)
        // With no reason type chosen, submit is disabled even though a description is filled in,
        // and a click sends nothing.
        assertFalse(submit.isEnabled)
        submit.performClick()
        idleFor(500)
        assertTrue(sheet.isShowing)
        // The server's report count is unchanged.
        assertEquals(count, server.reports().size)
    }
}
