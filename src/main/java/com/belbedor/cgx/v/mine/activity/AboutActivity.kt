/*
 * Builds the About screen, which shows the app version, checks for an app update, and opens
 * account cancellation and the user agreement and privacy policy pages. On a tap, an update
 * request goes to MainViewModel and a loading view is shown. The answer comes back through the
 * observed appUpdate data into checkAppUpdate. That method clears the loading view, then either
 * hands the APK details to the update library's DownloadManager or shows a toast.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import androidx.activity.viewModels
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.AppUpdateDTO
import com.belbedor.cgx.databinding.ActivityAboutBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.utils.clickDelay
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.v.common.activity.WebActivity
import ext.parseData

class AboutActivity : BaseTitleActivity<ActivityAboutBinding>(null) {
    private val viewModel: MainViewModel by viewModels()

    companion object {
        const val requestCode = 0
    }

    override fun initTitle() {
        super.initTitle()
        setToolbarTitle(getString(R.string.about_title))
        // Sets the toolbar background to white, in place of the base class styling.
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.clUpdateVersion.clickDelay {
            showDefaultLoading()
            // Sends the installed version code. The reply arrives through the observer set in
            // initObserve, which also clears the loading view shown here.
            viewModel.getAppUpdate(AppUtils.getAppVersionCode())
        }
        // Goes to the same cancellation screen that AccountSecurityActivity opens.
        binding.clCancelAccount.clickDelay { startActivity(Intent(this@AboutActivity, ApplyCancelAccountActivity::class.java)) }
        binding.tvUserAgreement.clickDelay { WebActivity.launch(this@AboutActivity, getString(R.string.dialog_user_agreement_title), WebActivity.webUrl("https://v.sampleapp.example/#/pages/agreement/user"), false) }
        binding.tvPrivacyPolicy.clickDelay { WebActivity.launch(this@AboutActivity, getString(R.string.dialog_privacy_policy_title), WebActivity.webUrl("https://v.sampleapp.example/#/pages/agreement/privacy"), false) }
    }

    override fun initObserve() {
        viewModel.appUpdate.observe(this, ::checkAppUpdate)
    }

    private fun checkAppUpdate(resp: BaseResp<AppUpdateDTO>) {
        // Clears the loading view before parsing, so both success and error leave no spinner
        // behind.
        dismissLoading()
        parseData(resp) {
            onSuccess = {
                if (it.hasUpdate && !it.downloadUrl.isNullOrEmpty()) {
                    val apkUrl = it.downloadUrl
                    DownloadManager.Builder(this@AboutActivity)
                        .apkUrl(apkUrl)
                        .apkName("sampleapp.apk")
                        .smallIcon(R.mipmap.ic_launcher)
                        .apkVersionCode(it.versionCode ?: 0)
                        .apkVersionName(it.versionName ?: "")
                        .apply {
                            // 设置文件大小用于显示（格式化文件大小）
                            if (it.fileSize != null && it.fileSize > 0) {
                                // A byte count becomes megabytes, for example 5242880 / 1048576 =
                                // 5.0, shown as "5.0MB". Anything below 1 MB is shown as fileSize
                                // / 1024 with a KB suffix.
                                val sizeMB = it.fileSize / (1024.0 * 1024.0)
                                val formattedSize = if (sizeMB >= 1.0) {
                                    String.format("%.1fMB", sizeMB)
                                } else {
                                    "${it.fileSize / 1024}KB"
                                }
                                apkSize(formattedSize)
                            }
                            if (!it.content.isNullOrEmpty()) {
                                // ① 把服务端传入的转义换行 "\\n" 改回真正的换行 "\n"
                                val correctMsg  = it.content.replace("\\n", "\n")

                                // ② 交给下载库显示弹窗
                                apkDescription(correctMsg)
                            }
                            // The server's forceUpdate flag is passed straight to the library.
                            forcedUpgrade(it.forceUpdate)
                        }
                        .build()
                        .download()
                } else {
                    showToast(getString(R.string.setting_version_new))
                }
            }
            // Server or parsing errors are shown as a toast with the message given.
            onError = { _, msg -> showToast(msg) }
        }
    }

    override fun showVersion() {
        // Shows the version name with a leading V, for example "V1.2.3".
        binding.tvVersion.text = StringBuilder().append('V').append(AppUtils.getAppVersionName()).toString()
    }
}
