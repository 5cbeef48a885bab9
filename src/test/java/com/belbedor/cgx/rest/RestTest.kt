/*
 * Robolectric tests spanning the main screen, the drama detail screen and request plumbing: tab
 * debouncing, Glide cover options and cache size, the oaid header, carrier fields, play
 * completion, danmaku reseeking and episode likes. main and openDetail build the two starting
 * screens. openDetail returns only once the video list's player is playing, so each detail test
 * begins with playback running. Effects the app sends to the server asynchronously are checked by
 * polling DramaApi inside waitUntil.
 */
package com.belbedor.cgx.rest

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.ImageView
import com.belbedor.cgx.R
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.server
import common.DeviceIdStore
import device.DeviceIdProvider
import device.JsonParams
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.fragment.TheaterFragment
import com.belbedor.cgx.viewmodel.drama.DramaApi
import com.belbedor.cgx.viewmodel.drama.DramaManager
import kotlinx.coroutines.flow.first
import com.belbedor.cgx.waitUntil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.Request
import kotlinx.coroutines.runBlocking
import oaid.OaidHolder
import oaid.OaidProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RestTest {

    /**
     * Moves the main looper's clock forward by ms and runs every task due in that span, letting
     * timers and windows pass without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openDetail(dramaId: String): DramaDetailActivity {
        // The detail screen is opened as the app opens it, through DramaDetailActivity.start on a
        // host; the captured intent builds the real activity so extras set by start reach it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DramaDetailActivity.start(host, dramaId)
        val a = Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { a.binding.auiVideoListView.player?.isPlaying() == true }
        return a
    }

    private fun main(): MainActivity {
        // Stored before the activity is built so MainActivity sees the flag at creation.
        SPUtils.getInstance().put("key_agree_service_data", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun tabClicksAreDebouncedPerView() {
        val m = main()
        val page = m.binding.viewPage
        // llMy selects page 2 and llDrama page 1; selectTab(0) resets between clicks so each
        // click's effect is visible.
        m.binding.llMy.performClick()
        assertEquals(2, page.currentItem)
        m.selectTab(0)
        m.binding.llMy.performClick() // same view within 500 ms: ignored
        assertEquals(0, page.currentItem)
        m.binding.llDrama.performClick() // another view runs at once
        assertEquals(1, page.currentItem)
        m.selectTab(0)
        Thread.sleep(600) // past the 500 ms window, on either clock
        idleFor(600)
        m.binding.llDrama.performClick()
        assertEquals(1, page.currentItem)
    }

    @Test
    fun coversLoadThroughTheAppGlideModuleWithRoundedCorners() {
        val m = main()
        // The fragment behind page 1 is found by tag f1 once the pager has created it.
        waitUntil { m.supportFragmentManager.findFragmentByTag("f1") != null }
        val f = m.supportFragmentManager.findFragmentByTag("f1") as TheaterFragment
        m.binding.llDrama.performClick()
        // Waits for the first cover row to be bound before reading its ImageView.
        waitUntil { f.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val cover = f.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_cover)!!
        // Glide stores the view's Request under its custom view target tag; the test waits up to
        // 10000 ms for it to complete.
        waitUntil(10000) { (cover.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true }
        // LoadImageOption2, loadImage's default: radius 8 on every corner, the error image when loading fails.
        val request = cover.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)!!
        // requestOptions is private on the request, so reflection reads the applied transformation
        // and error drawable.
        val options = request.javaClass.getDeclaredField("requestOptions").apply { isAccessible = true }.get(request) as BaseRequestOptions<*>
        assertEquals(RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL), options.transformations[Bitmap::class.java])
        assertEquals(R.drawable.ic_public_image_error, options.errorId)
        // GlideConfigModule (found by Glide as GeneratedAppGlideModuleImpl): a third of the heap, at least 32 MB.
        val cache = Glide::class.java.getDeclaredField("memoryCache").apply { isAccessible = true }.get(Glide.get(m)) as LruResourceCache
        // With a 256 MB max heap a third is about 85 MB, above the floor; with 64 MB the third is
        // about 21 MB, so the 32 MB floor (32 shl 20 bytes) applies.
        assertEquals((Runtime.getRuntime().maxMemory() / 3).coerceAtLeast(32L shl 20), cache.maxSize)
    }

    @Test
    fun requestsCarryTheOaidTheDeviceAnswers() {
        // The stored oaid is cleared so login must take the value OaidProvider reports for the
        // device.
        OaidHolder.oaid = ""
        OaidProvider.deviceOaid = "oaid-7f3a"
        try {
            loginAs("13900010001")
            // headerValues gathers every oaid header sent; the device's value must be among them.
            assertTrue(server.headerValues("oaid").contains("oaid-7f3a"))
        } finally {
            OaidProvider.deviceOaid = null
            OaidHolder.oaid = ""
        }
    }

    @Test
    fun everyDeviceCollectCarriesTheCarrier() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow TelephonyManager supplies the operator name and code the provider reads.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setNetworkOperatorName("运营商"); setNetworkOperator("46000") }
        DeviceIdProvider.carrierName = null
        val provider = DeviceIdProvider(app, JsonParams(DeviceIdStore(app)))
        // collect runs twice and only the second object is checked, so the carrier must appear on
        // later collects, not just the first.
        val later = JSONObject().also { provider.collect(JSONObject()); provider.collect(it) }
        assertEquals("运营商/46000", later.getString("carrier") + "/" + later.getString("mcc_mnc"))
    }

    @Test
    fun episodeWatchedToItsEndIsRecordedCompleted() {
        val userId = loginAs("13900010002")
        openDetail("1")
        // 61 seconds of looper time let episode 101 play through, after which its record should
        // show isCompleted 1.
        idleFor(61_000)
        // The record is written asynchronously, so the server's play records are polled until it
        // appears completed.
        waitUntil {
            runBlocking { NetworkApi.a(DramaApi::class.java).getUserPlayRecords(userId, 0, 10, "1") }
                .data?.content?.any { it.episodeID == 101L && it.isCompleted == 1L } == true
        }
    }

    @Test
    fun exitClearReseeksThePausedDanmakuToThePlayedPosition() {
        loginAs("13900010003")
        runBlocking { DramaManager().sendDanmaku(1, 501, "追剧").first() }
        val a = openDetail("5")
        // The danmaku view's clock is read only once the controller has prepared.
        waitUntil { a.danmakuController?.prepared == true }
        val dc = a.danmakuController!!
        a.binding.icDramaDetailSet.performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<android.view.View>(R.id.v_toggle_danmaku_bg)!!.performClick() // off: danmaku clock stops
        val stopped = dc.danmakuView.currentTime
        // While danmaku is off, 3000 ms of looper time leave currentTime unchanged, proving its
        // clock stopped.
        idleFor(3000)
        assertEquals(stopped, dc.danmakuView.currentTime)
        // The video kept playing through those 3000 ms, so exit-clear moves the danmaku to the
        // saved position, at least 2500 ms past where it stopped.
        popup.findViewById<android.view.View>(R.id.row_exit_clear)!!.performClick()
        idleFor(10)
        assertTrue(dc.danmakuView.currentTime >= stopped + 2500)
        assertEquals(a.savedPosition, dc.danmakuView.currentTime)
    }

    @Test
    fun likingAnEpisodeOnTheDetailScreenReachesTheServer() {
        val userId = loginAs("13900010004")
        val a = openDetail("4")
        // Likes the first video holder's episode; the server's liked list is then polled until
        // episode 401 appears.
        a.binding.auiVideoListView.findViewHolder(0)!!.likeButton.performClick()
        waitUntil {
            runBlocking { NetworkApi.a(DramaApi::class.java).getLikedEpisodes(userId, 0, 10) }
                .data?.content?.any { it.episodeID == 401L } == true
        }
    }
}
