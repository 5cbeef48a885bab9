package com.belbedor.cgx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import backend.BackendServer
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.PlaybackStateHolder
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import io.sentry.android.core.SentryAndroid
import org.robolectric.TestLifecycleApplication
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ComponentController
import java.lang.reflect.Method

/**
 * Robolectric's application. AppApplication's debugger and signature checks can't pass here, so this does what
 * AppApplication.onCreate does after them (Sentry, the crash handler, AppApplication.instance; attaching its base context
 * installs MultiDex) and points the app's settings at the replacement backend in stubs/server.
 */
class TestApp : Application(), TestLifecycleApplication {
    /** This test's activities not yet destroyed, each with its last lifecycle step (ActivityController's state names). */
    private val open = LinkedHashMap<Activity, String>()

    override fun onCreate() {
        super.onCreate()
        System.setProperty("cgx.api.baseUrl", server.baseUrl())
        System.setProperty("cgx.web.baseUrl", server.baseUrl())
        val app = AppApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, this)
        AppApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, app)
        AppApplication.userInfo = null
        Utils.init(this) // what utilcode's own provider does at each start: ActivityUtils then sees this test's activities
        SPUtils.getInstance().clear() // SPUtils keeps its preferences object across tests
        PlaybackStateHolder.currentState = null // a player the feed handed to a detail screen
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { open[a] = "CREATED" }
            override fun onActivityStarted(a: Activity) { open[a] = "STARTED" }
            override fun onActivityResumed(a: Activity) { open[a] = "RESUMED" }
            override fun onActivityPaused(a: Activity) { open[a] = "PAUSED" }
            override fun onActivityStopped(a: Activity) { open[a] = "STOPPED" }
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) { open.remove(a) }
        })
        SentryAndroid.init(this) { options -> options.dsn = BuildConfig.SENTRY_DSN }
        AppApplication.installCrashHandler(this)
    }

    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}

    /**
     * A new process has no screens of an earlier test. Robolectric leaves a test's activities alive, so their view
     * models' requests, players and play-record heartbeats went on into the next test (a late 401 there ran
     * requireLogin and logged that test's user out). Each one left is closed, newest first, as
     * ActivityController.close does; that cancels their scopes.
     */
    override fun afterTest(method: Method) {
        for ((a, state) in open.entries.toList().asReversed()) {
            @Suppress("UNCHECKED_CAST")
            val c = ActivityController::class.java.getDeclaredConstructor(Activity::class.java, Intent::class.java)
                .apply { isAccessible = true }.newInstance(a, a.intent) as ActivityController<Activity>
            ComponentController::class.java.getDeclaredField("attached").apply { isAccessible = true }.setBoolean(c, true)
            val f = ActivityController::class.java.getDeclaredField("currentState").apply { isAccessible = true }
            f.set(c, f.type.enumConstants.first { (it as Enum<*>).name == state })
            c.close()
        }
    }

    companion object {
        /** One server per test JVM (statics live as long as Robolectric's sandbox). */
        val server: BackendServer by lazy { BackendServer.start(0) }
    }
}
