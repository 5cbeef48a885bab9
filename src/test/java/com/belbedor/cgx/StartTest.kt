/*
 * Robolectric tests of the launch path through SplashActivity. The first checks that confirming
 * the privacy dialog stores the agreement, starts MainActivity and finishes the splash. The second
 * presets the agreement, then starts MainActivity from the splash's intent and checks that it ends
 * up with three tab pages.
 */
package com.belbedor.cgx

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.v.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartAsksForPrivacyAgreementThenOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Relies on no agreement being saved yet, so setup() has shown the dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("key_agree_service_data"))
        // The intent continueLaunch started, taken from the splash's record of started activities.
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainStartsWithItsTabs() {
        // Saved before setup(), so initData skips the dialog and calls continueLaunch directly.
        SPUtils.getInstance().put("key_agree_service_data", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Passes once viewPage's adapter reports three items.
        waitUntil { main.binding.viewPage.adapter?.itemCount == 3 }
    }
}
