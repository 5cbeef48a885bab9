/*
 * Settings screen whose rows open other screens, clear the app's caches, change the stored font
 * scale, log out, or open the privacy policy in a web view. The cache size label is filled in
 * afterInit and refreshed at the end of clearCache. A font change is saved under key_font_scale,
 * and then the app is restarted in a fresh task from its launch intent.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import android.os.Environment
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivitySettingBinding
import com.belbedor.cgx.utils.CacheSizeUtils
import com.belbedor.cgx.utils.setOnSingleClickListener
import com.belbedor.cgx.v.common.activity.WebActivity
import com.belbedor.cgx.v.common.dialog.InfoDialog
import com.belbedor.cgx.v.mine.dialog.FontSizeDialog
import java.io.File

class SettingActivity : BaseTitleActivity<ActivitySettingBinding>() {
    companion object {
        const val defaultValue = 0
    }

    override fun initListener() {
        binding.clAbout.setOnSingleClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        binding.clClearCache.setOnSingleClickListener {
            // The dialog is set up through its binding before show(), and clearCache runs only
            // from the listener's openSettings callback, not directly from this click.
            InfoDialog(this).also {
                it.binding.tvTitle.text = getString(R.string.dialog_tips_hint)
                it.binding.tvContent.text = getString(R.string.setting_clear_cache_label)
                it.binding.tvContent.gravity = Gravity.START
                it.binding.tvCancel.text = getString(R.string.button_cancel)
                it.binding.tvCancel.visibility = View.VISIBLE
                it.binding.tvSure.text = getString(R.string.button_sure)
                it.binding.tvSure.visibility = View.VISIBLE
                it.listener =
                    object : InfoDialog.ConfirmListener {
                        override fun openSettings() {
                            clearCache()
                        }
                    }
            }.show()
        }
        binding.clAccountSecurity.setOnSingleClickListener {
            startActivity(Intent(this, AccountSecurityActivity::class.java))
        }
        binding.clFontSize.setOnSingleClickListener {
            showFontSizeDialog()
        }
        binding.clFeedbackHelp.setOnSingleClickListener { }
        binding.clLogout.setOnSingleClickListener {
            // Logout calls requireLogin on the application and then closes this screen.
            AppApplication.requireLogin()
            finish()
        }
        binding.tvPrivacyCombined.setOnSingleClickListener {
            WebActivity.launch(
                this,
                resources.getString(R.string.dialog_privacy_policy_title),
                WebActivity.webUrl("https://v.privacy-host.example/#/pages/agreement/privacy"),
                false,
            )
        }
    }

    override fun initData() {
    }

    override fun initParams() {
        super.initParams()

        setTitle(getString(R.string.setting_title_label))
        // Runs after super.initParams and replaces the toolbar background with white.
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    override fun initView() {
    }

    override fun afterInit() {
        // 获取并显示当前缓存
        binding.tvMemorySize.text = CacheSizeUtils.getTotalCacheSize(this)
    }

    // ==================== 字体大小设置 ====================
    private fun showFontSizeDialog() {
        // Defaults to 1f when no scale has been saved yet.
        val currentScale = SPUtils.getInstance().getFloat("key_font_scale", 1f)
        FontSizeDialog.Launcher.show(this) {
            // 找到当前缩放比例对应的索引
            val currentIndex = this.scaleFactors.toList().indexOf(currentScale)
            if (currentIndex >= 0) {
                this.selectedIndex = currentIndex
            }

            // The scale is written with commit set to true, so it is stored synchronously before
            // finishAffinity closes every activity in the task; CLEAR_TASK with NEW_TASK then
            // starts the launch activity in a fresh task.
            this.onSizeChanged = { newScale ->
                SPUtils.getInstance().put("key_font_scale", newScale, true)

                val intent = packageManager.getLaunchIntentForPackage(packageName)
                intent?.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )
                this@SettingActivity.startActivity(intent)
                finishAffinity()
            }
        }
    }

    fun clearCache() {
        // The deletions run synchronously in this call, between showLoading and dismissLoading.
        showLoading("")
        // 清理缓存
        CacheSizeUtils.deleteRecursively(cacheDir)
        // The external cache is cleared only while external storage is mounted, since
        // externalCacheDir may be unavailable otherwise.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            CacheSizeUtils.deleteRecursively(externalCacheDir)
        }
        // 清理Glide缓存
        CacheSizeUtils.deleteRecursively(File(filesDir, "image_glide_cache"))

        // 更新缓存大小显示
        binding.tvMemorySize.text = CacheSizeUtils.getTotalCacheSize(this)
        dismissLoading()
    }
}
