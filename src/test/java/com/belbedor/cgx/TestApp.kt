package com.belbedor.cgx

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.multidex.MultiDex
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import io.sentry.android.core.SentryAndroid

/**
 * Robolectric's application. AppApplication's debugger and signature checks can't pass here, so this does what
 * AppApplication.onCreate does after them (MultiDex, Sentry, AppApplication.instance) and points the app's
 * settings at the replacement backend in stubs/server.
 */
class TestApp : Application() {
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
        MultiDex.install(this)
        SentryAndroid.init(this) { options -> options.dsn = BuildConfig.SENTRY_DSN }
    }

    companion object {
        /** One server per test JVM (statics live as long as Robolectric's sandbox). */
        val server: BackendServer by lazy { BackendServer.start(0) }
    }
}
