package com.belbedor.cgx.player

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.MemberPendingOrderRequest
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.server
import com.belbedor.cgx.ui.main.activity.PosterShareActivity
import com.belbedor.cgx.ui.main.dialog.CommentInputPopup
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.belbedor.cgx.viewmodel.main.MainApi
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.waitUntil
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    @Test
    fun loadsAnEpisodesDanmakuAndSendsOne() {
        loginAs("13900001011")
        runBlocking { DramaManager().sendDanmaku(1, 201, "前方高能").first(); DramaManager().sendDanmaku(1, 202, "名场面").first() }
        loginAs("13900001012")
        val a = openDetail("2")
        waitUntil { a.danmakuController?.prepared == true }
        val dv = a.binding.auiVideoListView.danmakuView!!
        assertTrue(drawnTexts(dv).isEmpty())
        idleFor(1500)
        assertEquals(listOf("前方高能"), drawnTexts(dv))

        a.binding.auiVideoListView.findViewHolder(0)!!.danmakuText.performClick()
        val input = latestPopup<CommentInputPopup>()
        input.etInputContent.setText("好看")
        input.findText("发送").performClick()
        idleFor(100)
        assertTrue(drawnTexts(dv).contains("好看"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        val sent = runBlocking { DramaManager().listDanmakus(201).first() }.data!!.single { it.content == "好看" }
        assertEquals(1, sent.showTime)

        // The next episode's danmaku is timed from that episode's start.
        idleFor(8000)
        a.binding.auiVideoListView.n(1)
        waitUntil { idleFor(100); drawnTexts(dv) == listOf("名场面") }
    }

    @Test
    fun danmakuSwitchedOffIsHiddenAndStaysOffOnTheNextEpisodeScreen() {
        loginAs("13900001013")
        runBlocking { DramaManager().sendDanmaku(1, 301, "打卡").first() }
        val a = openDetail("3")
        waitUntil { a.danmakuController?.prepared == true }
        val dv = a.binding.auiVideoListView.danmakuView!!
        a.binding.icDramaDetailSet.performClick()
        latestDialogView(R.id.v_toggle_danmaku_bg).performClick()
        assertEquals(View.GONE, dv.visibility)
        assertEquals(false, SPUtils.getInstance().getBoolean("key_danmaku_on", true))
        latestDialogView(R.id.v_toggle_danmaku_bg).performClick()
        assertEquals(View.VISIBLE, dv.visibility)
        idleFor(1500)
        assertEquals(listOf("打卡"), drawnTexts(dv))

        latestDialogView(R.id.v_toggle_danmaku_bg).performClick()
        val b = openDetail("3")
        waitUntil { b.danmakuController?.prepared == true }
        idleFor(1500)
        assertTrue(drawnTexts(b.binding.auiVideoListView.danmakuView!!).isEmpty())
    }

    @Test
    fun episodeWithoutUrlsFetchesThemAndPlaysAtTheSavedQuality() {
        loginAs("13900001021")
        SPUtils.getInstance().put("key_video_quality", "720p")
        val a = openDetail("1")
        val lv = a.binding.auiVideoListView
        assertTrue(lv.mDataList[3].playbackUrls.isEmpty())
        // The user becomes a member while watching; episode 4 then gets its urls when it comes into view.
        val order = runBlocking { NetworkApi.a(MainApi::class.java).createPendingOrder(MemberPendingOrderRequest("VIP_MONTH")) }.data!!
        assertTrue(server.markOrderPaid(order.orderId))
        lv.n(3)
        waitUntil { lv.mDataList[3].playbackUrls.isNotEmpty() && lv.player?.isPlaying() == true }
        assertEquals(3, lv.selectedPosition)
        assertTrue(lv.currentPlayURI!!.contains("104.mp4?res=720p"))
        waitUntil { a.accessInfoMap!!["104"]!!.canPlay == true }
    }

    @Test
    fun sharesAPosterWithTheEpisodesQrCode() {
        loginAs("13900001031")
        val a = openDetail("4")
        a.binding.auiVideoListView.findViewHolder(0)!!.itemView.findViewById<View>(R.id.iv_share).performClick()
        latestDialogView(R.id.fl_share_poster).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(401L, intent.getLongExtra("extra_episode_id", 0))
        val poster = Robolectric.buildActivity(PosterShareActivity::class.java, intent).setup().get()
        val cover = poster.findViewById<ImageView>(R.id.iv_cover)
        waitUntil { (cover.drawable as? BitmapDrawable)?.bitmap?.width == 12 }
        val qr = (poster.findViewById<ImageView>(R.id.iv_qrcode).drawable as BitmapDrawable).bitmap
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text
        assertEquals(server.baseUrl() + "pages/share/episode/401", text)
    }

    private fun openReport(a: DramaDetailActivity, phone: String): ReportBottomSheet {
        a.binding.icDramaDetailSet.performClick()
        latestDialogView(R.id.row_report).performClick()
        return ShadowDialog.getLatestDialog() as ReportBottomSheet
    }

    private fun reportDramaWith(phone: String, material: (ReportBottomSheet, File) -> Unit): Map<String, Any?> {
        val userId = loginAs(phone)
        val a = openDetail("5")
        val sheet = openReport(a, phone)
        (sheet.findViewById<RecyclerView>(R.id.rv_report_types)).clickItem(6) // 质量问题
        sheet.findViewById<EditText>(R.id.et_report_description).setText("画面卡顿")
        val file = File(a.cacheDir, "m-$phone").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        material(sheet, file) // what the picker's callback does with the picked path
        sheet.findViewById<View>(R.id.tv_report_submit).performClick()
        waitUntil(15000) { !sheet.isShowing }
        assertEquals("举报提交成功", ShadowToast.getTextOfLatestToast())
        val report = server.reports().last()
        assertEquals(userId.toLong(), report["reporterId"])
        assertEquals(1, report["targetType"]); assertEquals(5L, report["targetId"])
        assertEquals(7L, report["reasonType"]); assertEquals("画面卡顿", report["description"])
        val url = (report["materialUrls"] as List<*>).single() as String
        assertTrue(URL(url).readBytes().contentEquals(file.readBytes()))
        return report
    }

    @Test
    fun reportsADramaWithAnImage() {
        val report = reportDramaWith("13900001041") { sheet, f -> sheet.imagePaths.add(f.path); sheet.refreshImages() }
        assertTrue((report["materialUrls"] as List<*>).single().toString().contains("files/upload/report_image/"))
    }

    @Test
    fun reportsADramaWithAVideoUploadedStraightToOss() {
        val report = reportDramaWith("13900001042") { sheet, f -> sheet.videoUrl = f.path; sheet.refreshImages() }
        assertTrue((report["materialUrls"] as List<*>).single().toString().contains("oss/cgx-local/video/report_video/"))
    }

    @Test
    fun reportNeedsAReasonType() {
        loginAs("13900001043")
        val a = openDetail("5")
        val count = server.reports().size
        val sheet = openReport(a, "13900001043")
        sheet.findViewById<EditText>(R.id.et_report_description).setText("不好")
        val submit = sheet.findViewById<View>(R.id.tv_report_submit)
        assertFalse(submit.isEnabled)
        submit.performClick()
        idleFor(500)
        assertTrue(sheet.isShowing)
        assertEquals(count, server.reports().size)
    }

    private inline fun <reified T : View> latestPopup(): T =
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as T

    private fun View.findText(text: String): View = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).findText(text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    /** The texts a danmaku view draws now. */
    private fun drawnTexts(v: View): List<String> = ArrayList<String>().also { out ->
        v.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { out += text }
        })
    }
}
