/*
 * Application entry point that stores itself as the shared instance on creation. It ends the
 * process when a debugger is attached or the signing certificate does not match an expected
 * SHA-256 fingerprint, and only after both checks pass does it start Sentry and the crash handler.
 * The companion object also holds the signed-in user and WeChat auth code, and its logout step
 * clears them.
 */
package com.belbedor.cgx

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.v.common.activity.CrashActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import io.sentry.android.core.SentryAndroid
import kotlin.system.exitProcess

class AppApplication : Application() {

    /**
     * On Android P and later this reads apkContentsSigners; before P it reads the deprecated
     * signatures field. It hashes the first certificate with SHA-256 and writes each byte as two
     * lowercase hex digits. A null signing info, an empty array or any exception gives false.
     */
    private fun verifySignature(): Boolean {
        return try {
            val packageInfo = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                    packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES)
                else -> @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNATURES)
            }
            val signatures = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                    packageInfo.signingInfo?.apkContentsSigners ?: return false
                else -> @Suppress("DEPRECATION") packageInfo.signatures!!
            }
            val sig = signatures.first()
            val digest = java.security.MessageDigest.getInstance("SHA-256").digest(sig.toByteArray())
            val fingerprint = digest.joinToString("") { "%02x".format(it) }
            fingerprint == "60c4f380c5c5f435529cf05d5947827e29a0bf85f0a48e160481ffb2dacd49c1"
        } catch (e: Exception) {
            false
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs right after the base context is attached, so classes from
        // secondary dex files load before onCreate.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Runs before any other setup in onCreate, so the process ends before Sentry starts.
        if (android.os.Debug.isDebuggerConnected() || android.os.Debug.waitingForDebugger()) {
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            // These lines run only if exit returns, so no code after this block ever runs while a
            // debugger is attached.
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }

        if (!verifySignature()) {
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }

        SentryAndroid.init(this) { options ->
            options.dsn = BuildConfig.SENTRY_DSN
        }
        installCrashHandler(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: AppApplication
            private set

        var userInfo: AuthUserInfo? = null

        /** The last WeChat auth code handed to login. */
        var wxLoginInfo: String? = null

        /** An uncaught exception opens CrashActivity with its stack trace, then ends the crashed process. */
        fun installCrashHandler(context: Context) {
            // This replaces the default handler for every thread. NEW_TASK is needed because
            // onCreate passes the Application, not an Activity, and CLEAR_TASK drops the existing
            // task before CrashActivity opens.
            Thread.setDefaultUncaughtExceptionHandler { _, e ->
                context.startActivity(Intent(context, CrashActivity::class.java)
                    .putExtra(CrashActivity.EXTRA_STACK_TRACE, e.stackTraceToString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                exitProcess(1)
            }
        }

        /**
         * Returns at once when no token is stored, so repeated calls open the login screen only
         * once per stored session. Otherwise it empties the token and user id, drops the cached
         * user and starts PhoneLoginActivity.
         */
        fun requireLogin() {
            if (SPUtils.getInstance().getString("key_token").isNullOrEmpty()) {
                return
            }
            SPUtils.getInstance().put("key_token", "")
            SPUtils.getInstance().put("key_userId", "")
            userInfo = null
            ActivityUtils.startActivity(PhoneLoginActivity::class.java)
        }
    }

}
