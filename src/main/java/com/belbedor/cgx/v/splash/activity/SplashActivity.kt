package com.belbedor.cgx.v.splash.activity

import android.content.Intent
import androidx.camera.camera2.internal.compat.workaround.a
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.databinding.ActivitySplashBinding
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.v.splash.dialog.PrivacyPolicyDialog

/**
 * Launcher. The privacy dialog is shown until the user agrees (key_agree_service_data); the
 * agreement goes through the shared callback, which then calls continueLaunch.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(2) {

    override fun initData() {
        if (SPUtils.getInstance().getBoolean("key_agree_service_data", false)) {
            continueLaunch()
        } else {
            PrivacyPolicyDialog(this).apply { callback = a(0, this@SplashActivity) }.show()
        }
    }

    fun continueLaunch() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
