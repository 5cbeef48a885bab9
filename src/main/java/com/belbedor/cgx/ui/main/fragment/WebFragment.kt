/*
 * Hosts a web page in AgentWeb inside the fragment's layout and exposes the fragment to page
 * script under the name "client". initView builds the web view, onFirstResume loads the "url"
 * argument, each resume asks the page to run refreshPage, and onDestroy releases the web
 * lifecycle. Methods marked JavascriptInterface are called on a background bridge thread, not the
 * UI thread. Work that touches views is therefore posted to the UI thread, and image saving runs
 * on a new thread.
 */
package com.belbedor.cgx.ui.main.fragment

import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import androidx.camera.core.imagecapture.CopyWebLinkAction
import androidx.camera.core.imagecapture.SaveWebImageAction
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.BuildConfig
import com.belbedor.cgx.R
import com.belbedor.cgx.base.fragment.BaseFragment
import com.belbedor.cgx.databinding.FragmentWebBinding
import com.belbedor.cgx.v.common.activity.WebActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import app.danmaku.DeferredAction
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.FutureTask

class WebFragment : BaseFragment<FragmentWebBinding>() {
    var agentWeb: AgentWeb? = null

    override fun initView(view: View) {
        val activity = requireActivity()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(activity)
        // Pushes the web container down by the status-bar height so the page does not sit under
        // the status bar.
        ImmersionBar.setTitleBarMarginTop(activity, statusBarHeight, binding.web)
        agentWeb =
            AgentWeb
                .with(this)
                .setAgentWebParent(
                    binding.web,
                    LinearLayout.LayoutParams(-1, -1),
                ).closeIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get()
        // This must run after agentWeb is built; a null agentWeb here means the page never gets
        // the "client" object.
        agentWeb?.jsInterfaceHolder?.addJavaObject(
            "client",
            this,
        )
    }

    override fun onFirstResume() {
        // A missing "url" argument loads an empty string.
        val url = arguments?.getString("url") ?: ""
        LogUtils.e(url)
        agentWeb?.urlLoader?.loadUrl(url)
    }

    /** The session token goes only to a page of the app's own web base; any other page gets "". */
    @JavascriptInterface
    fun getToken(): String =
        if (FutureTask { agentWeb?.webView?.url ?: "" }.also { ThreadUtils.runOnUiThread(it) }.get()
                .startsWith(WebActivity.webUrl(BuildConfig.BASE_URL))) SPUtils.getInstance().getString("key_token") else ""

    /**
     * Returns "0" when there is no user info or no coin value.
     */
    @JavascriptInterface
    fun getCoinNum(): String = AppApplication.userInfo?.coin?.toString() ?: "0"

    @JavascriptInterface
    fun gotoDrama() {
        LogUtils.i("gotoDrama")
        // Posted to the UI thread because script calls arrive on the bridge thread.
        ThreadUtils.runOnUiThread(DeferredAction(2, this))
    }

    @JavascriptInterface
    fun showInterstitialAd() {
    }

    @JavascriptInterface
    fun jsSaveUrl(url: String) {
        ThreadUtils.runOnUiThread(CopyWebLinkAction(2, url, this))
    }

    @JavascriptInterface
    fun jsSaveImageBase64(base64Str: String) {
        // Runs on a new plain thread, so neither the bridge thread nor the UI thread waits for it.
        Thread(SaveWebImageAction(3, base64Str, this)).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Calls the page's refreshPage function on every resume; this does nothing if the web view
        // is not built.
        agentWeb?.jsAccessEntrace?.quickCallJs("refreshPage")
    }
}
