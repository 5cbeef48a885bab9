/*
 * Robolectric tests that build real activities with open and follow navigation through
 * lastStarted, which reads the newest started intent. Dialogs are reached as ShadowDialog's
 * latest, so each step acts on whatever the previous click showed, and click order matters. Where
 * an effect lives on the server, such as profile fields, agreement links or the offered version,
 * the test checks it there. resetVersion puts the server's latest version back after every test,
 * so the change made in aboutOffersOnlyANewerVersion cannot leak.
 */
package com.belbedor.cgx.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preview.PhotoPreviewAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.belbedor.cgx.*
import com.belbedor.cgx.base.dialog.PermissionsDialog
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.fragment.MineFragment
import com.belbedor.cgx.ui.main.fragment.WebFragment
import com.belbedor.cgx.v.common.activity.*
import com.belbedor.cgx.v.mine.activity.*
import com.belbedor.cgx.v.splash.activity.SplashActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.viewmodel.main.MainApi
import com.blankj.utilcode.util.*
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Settings, profile, about/update, web pages, photo preview and the crash screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds the activity through setup with an optional intent; A is reified so its class comes
     * from the type argument.
     */
    private inline fun <reified A : Activity> open(intent: Intent? = null): A = Robolectric.buildActivity(A::class.java, intent).setup().get()
    /**
     * Drains the queue of started intents and keeps the newest; last() throws when nothing was
     * started, failing the test at the navigation step.
     */
    private fun lastStarted(): Intent = generateSequence { shadowOf(app).nextStartedActivity }.last()
    private fun dialog() = ShadowDialog.getLatestDialog()

    /** The page loads, and so does /path for a "#/path" link (the server's page script goes there). */
    private fun served(url: String): Boolean = listOfNotNull(url.substringBefore('#'),
        url.substringAfter('#', "").takeIf { it.startsWith("/") }?.let { server.baseUrl() + it.drop(1) })
        .all { (URL(it).openConnection() as HttpURLConnection).responseCode == 200 }

    /**
     * Runs after every test so a raised latest version never reaches the next one.
     */
    @After
    fun resetVersion() = server.setLatestVersion(1, "1.0.0", 1)

    @Test
    fun fontSizeIsSavedAndAppliedAfterTheRestart() {
        val setting = open<SettingActivity>()
        assertEquals(1f, setting.resources.configuration.fontScale, 0f)
        setting.binding.clFontSize.performClick()
        // The options container's child at index 3 is the choice saved as 1.3.
        dialog().findViewById<LinearLayout>(R.id.ll_options_container).getChildAt(3).performClick()
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(1.3f, SPUtils.getInstance().getFloat("key_font_scale"), 0f)
        // Confirming restarts from SplashActivity and finishes settings; the new scale shows in
        // activities created afterwards, as the AboutActivity check proves.
        assertEquals(SplashActivity::class.java.name, lastStarted().component!!.className)
        assertTrue(setting.isFinishing)
        assertEquals(1.3f, open<AboutActivity>().resources.configuration.fontScale, 0f)
    }

    @Test
    fun clearCacheEmptiesTheCaches() {
        // Seeds 4096 bytes in cacheDir and 2048 in the Glide folder under filesDir so the size
        // label starts above 0.00KB.
        File(app.cacheDir, "c.bin").writeBytes(ByteArray(4096))
        File(app.filesDir, "image_glide_cache").apply { mkdirs() }.resolve("g.bin").writeBytes(ByteArray(2048))
        val setting = open<SettingActivity>()
        assertNotEquals("0.00KB", setting.binding.tvMemorySize.text.toString())
        setting.binding.clClearCache.performClick()
        dialog().findViewById<View>(R.id.tv_sure).performClick()
        // Both locations must be cleared: the label drops to 0.00KB and the Glide file is gone.
        assertEquals("0.00KB", setting.binding.tvMemorySize.text.toString())
        assertFalse(File(app.filesDir, "image_glide_cache/g.bin").exists())
    }

    @Test
    fun logoutForgetsTheUserAndOpensLogin() {
        loginAs("13900000901")
        val setting = open<SettingActivity>()
        setting.binding.clLogout.performClick()
        // Logout empties the stored token, clears the in-memory user, opens phone login and
        // finishes settings.
        assertEquals("", SPUtils.getInstance().getString("key_token"))
        assertNull(AppApplication.userInfo)
        assertEquals(PhoneLoginActivity::class.java.name, lastStarted().component!!.className)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheServersPages() {
        val urls = mutableListOf<String>()
        // tap and spans both record the url extra of the intent each click starts; spans clicks
        // every ClickableSpan in a text view, in order.
        fun tap(v: View) { v.performClick(); urls += lastStarted().getStringExtra("url")!! }
        fun spans(tv: TextView) = (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java)
            .forEach { it.onClick(tv); urls += lastStarted().getStringExtra("url")!! }
        open<SplashActivity>()
        spans(dialog().findViewById(R.id.tv_content))
        spans(open<PhoneLoginActivity>().binding.tvAgreement)
        loginAs("13900000902")
        spans(open<ApplyCancelAccountActivity>().binding.tvAgreement)
        open<AboutActivity>().binding.apply { tap(tvUserAgreement); tap(tvPrivacyPolicy) }
        tap(open<SettingActivity>().binding.tvPrivacyCombined)
        spans(open<VipCentreActivity>().binding.tvAgreement)
        // All screens together must yield 9 links, each on the test server and served, including
        // any #/ route.
        assertEquals(9, urls.size)
        urls.forEach { assertTrue(it, it.startsWith(server.baseUrl()) && served(it)) }
    }

    @Test
    fun aboutOffersOnlyANewerVersion() {
        // Cleared so only a download started within this test is seen.
        DownloadManager.last = null
        val about = open<AboutActivity>()
        about.binding.clUpdateVersion.performClick()
        // At the reset version the check toasts that it is current and starts no download.
        waitUntil { ShadowToast.getTextOfLatestToast() == about.getString(R.string.setting_version_new) }
        assertNull(DownloadManager.last)
        // After the server's version is raised, a fresh AboutActivity starts a forced download of
        // app-2.apk named 1.1.0.
        server.setLatestVersion(2, "1.1.0", 2)
        open<AboutActivity>().binding.clUpdateVersion.performClick()
        waitUntil { DownloadManager.last != null }
        DownloadManager.last!!.builder.run {
            assertEquals(server.baseUrl() + "files/app/app-2.apk", apkUrl)
            assertEquals("1.1.0", apkVersionName)
            assertTrue(forcedUpgrade)
        }
    }

    @Test
    fun editProfileUploadsTheAvatarAndSavesNicknameAndGender() {
        loginAs("13900000903")
        val edit = open<EditUserInfoActivity>()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the picker ignores taps in its first 600 ms of uptime
        edit.binding.ivAvatar.performClick()
        val picked = File(app.cacheDir, "pick.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // What the picker hands back to the app's result callback.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path }))
        // avatarPicked turns true once the picked file is handled; nickname and gender are then
        // set through their dialogs.
        waitUntil { edit.avatarPicked }
        edit.binding.clNickname.performClick()
        dialog().findViewById<EditText>(R.id.et_nickname).setText("新名字")
        dialog().findViewById<View>(R.id.tv_sure).performClick()
        edit.binding.clGender.performClick()
        // Item index 1 in the gender list is saved as gender 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The toolbar's right button saves; the activity finishes only after the save, so the
        // server is queried after that.
        edit.findViewById<View>(R.id.public_tv_right_btn).performClick()
        waitUntil { edit.isFinishing }
        val me = runBlocking { NetworkApi.a(MainApi::class.java).getCurrentUser() }.data!!
        assertEquals("新名字", me.nickname)
        assertEquals(2L, me.gender)
        assertTrue(me.avatar, me.avatar!!.startsWith(server.baseUrl() + "files/upload/"))
    }

    @Test
    fun emptyNicknameIsRefused() {
        loginAs("13900000904")
        val edit = open<EditUserInfoActivity>()
        val before = edit.binding.tvNicknameValue.text.toString()
        edit.binding.clNickname.performClick()
        val nick = dialog()
        nick.findViewById<EditText>(R.id.et_nickname).setText("")
        // An empty nickname is refused: the dialog stays open and the shown value is unchanged.
        nick.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(nick.isShowing)
        assertEquals(before, edit.binding.tvNicknameValue.text.toString())
    }

    @Test
    fun webActivityLoadsTheServedPageAndAnswersItsBridge() {
        val url = server.baseUrl() + "pages/invite"
        WebActivity.launch(open<SettingActivity>(), "邀请", url, false)
        // The intent started by launch opens WebActivity so its extras are used.
        val web = open<WebActivity>(lastStarted())
        val view = web.agentWeb!!.webView
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // The activity is the JavaScript interface named client, so its bridge methods are called
        // directly as the page would call them.
        val bridge = shadowOf(view).getJavascriptInterface("client") as WebActivity
        // goWeb turns the route into base + "web/#/pages/invite" and opens it.
        bridge.goWeb("/pages/invite")
        val next = lastStarted().getStringExtra("url")!!
        assertEquals(server.baseUrl() + "web/#/pages/invite", next)
        assertTrue(served(next))
        bridge.jsSaveUrl(url)
        assertEquals(url, ClipboardUtils.getText().toString())
        bridge.hideToolbar()
        assertEquals(View.GONE, web.binding.includeToolbar.toolbar.visibility)
        bridge.jsClose()
        assertTrue(web.isFinishing)
    }

    @Test
    fun webFragmentLoadsItsPageAndItsBridgeReachesTheApp() {
        loginAs("13900000905")
        val main = open<MainActivity>()
        val url = server.baseUrl() + "pages/invite"
        val page = WebFragment().apply { arguments = Bundle().apply { putString("url", url) } }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.agentWeb!!.webView
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        val bridge = shadowOf(view).getJavascriptInterface("client") as WebFragment
        // getToken hands the stored token to a page on the server's host.
        assertEquals(SPUtils.getInstance().getString("key_token"), bridge.getToken())
        view.loadUrl("https://other.example/pages/invite")
        // After loading a page on another host, getToken answers an empty string instead.
        assertEquals("", bridge.getToken())
        // gotoDrama switches the main pager to page 1.
        bridge.gotoDrama()
        waitUntil { main.binding.viewPage.currentItem == 1 }
    }

    @Test
    fun permissionsDialogHandsCancelOnAndClosesOnOk() {
        var tapped: View? = null
        // Cancel is passed to the listener as the tapped view itself; OK dismisses the dialog.
        val dialog = PermissionsDialog(open<SettingActivity>()).apply { onViewClickListener = PermissionsDialog.OnViewClickListener { tapped = it }; show() }
        dialog.binding.tvPermissionsCancel.performClick()
        assertSame(dialog.binding.tvPermissionsCancel, tapped)
        dialog.binding.tvPermissionsOk.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun mineAvatarOpensThePhotoPreview() {
        loginAs("13900000906")
        val main = open<MainActivity>()
        main.binding.llMy.performClick()
        var mine: MineFragment? = null
        // The lookup retries inside waitUntil until the fragment tagged f2 exists with a view.
        waitUntil { mine = main.supportFragmentManager.findFragmentByTag("f2") as? MineFragment; mine?.view != null }
        mine!!.binding.ivAvatar.performClick()
        val preview = open<PhotoPreviewActivity>(lastStarted())
        // The preview holds one item, the current user's avatarUrl; tapping the first photo page
        // finishes the preview.
        assertEquals(listOf(AppApplication.userInfo!!.avatarUrl), (preview.binding.vpPhoto.adapter as PhotoPreviewAdapter).items)
        (preview.binding.vpPhoto.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun crashOpensTheCrashScreenThatShowsSharesAndRestarts() {
        val boom = IllegalStateException("boom")
        var exitStatus: Int? = null
        // The crash path ends the process with System.exit; this manager records the status and
        // throws from checkExit so the test JVM keeps running.
        val manager = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() { // traps the crashed process's exit
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { exitStatus = status; throw SecurityException("exit") }
        })
        // Thrown on its own thread so it reaches the uncaught exception handler; join waits for
        // that handler, and finally restores the previous manager even if join fails.
        try { Thread { throw boom }.apply { start(); join() } } finally { System.setSecurityManager(manager) }
        // Status 1 and a started CrashActivity show the handler ran; the screen must show boom's
        // exact stack trace.
        assertEquals(1, exitStatus)
        val trace = boom.stackTraceToString()
        val crash = open<CrashActivity>(lastStarted())
        assertEquals(trace, crash.binding.tvStackTrace.text.toString())
        crash.binding.tvShowLog.performClick()
        // The slide runs frame by frame from the drawer's computeScroll, which drawing would call.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); crash.binding.dlCrashDrawer.computeScroll() }
        // 30 steps of 20 ms, 600 ms in all, give the drawer time to finish opening.
        assertTrue(crash.binding.dlCrashDrawer.isDrawerOpen(Gravity.START))
        crash.binding.tvShare.performClick()
        // Share starts a chooser whose wrapped EXTRA_INTENT carries the trace as EXTRA_TEXT.
        assertEquals(trace, lastStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        crash.binding.tvRestart.performClick()
        // Restart returns to SplashActivity and finishes the crash screen.
        assertEquals(SplashActivity::class.java.name, lastStarted().component!!.className)
        assertTrue(crash.isFinishing)
    }
}
