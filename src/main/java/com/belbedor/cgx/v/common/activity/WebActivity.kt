package com.belbedor.cgx.v.common.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivityWebBinding
import com.belbedor.cgx.utils.showToast
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.JsInterfaceObjectException
import com.just.agentweb.filechooser.FileCompressor
import com.gyf.immersionbar.ImmersionBar
import webview.ChromeClientBase
import webview.WebViewClientBase
import java.net.URISyntaxException

/**
 * Also serves as the FileCompressor callback: the a() override below is what initWeb registers as
 * the compress engine.
 */
class WebActivity : BaseTitleActivity<ActivityWebBinding>(2), FileCompressor.a {

    companion object Launcher {
        /**
         * title may be null; the flag is stored under the key "type" and, when true, lets the
         * page's own title replace the given one once it arrives.
         */
        fun launch(context: Context, title: String?, url: String, useReceivedTitle: Boolean) {
            val intent =
                Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url).putExtra("type",useReceivedTitle)
            context.startActivity(intent)
        }

        /** A built-in page link with its scheme and host replaced by the setting cgx.web.baseUrl (ends with "/"), when set. */
        fun webUrl(url: String): String =
            System.getProperty("cgx.web.baseUrl")?.let { url.replaceFirst(Regex("^https?://[^/]+/"), Regex.escapeReplacement(it)) } ?: url
    }

    private var title: String? = null
    private var url = ""
    /**
     * Null until initWeb builds it; the lifecycle overrides reach it through ?. and so do nothing
     * before then.
     */
    var agentWeb: AgentWeb? = null
    private var useReceivedTitle = false

    /**
     * A missing url becomes an empty string and a missing flag becomes false, so loadUrl always
     * has a non-null value.
     */
    override fun readIntentExtras() {
        title = intent.getStringExtra("title")
        url = (intent.getStringExtra("url") ?: "")
        useReceivedTitle = intent.getBooleanExtra("type",false)
    }

    override fun initWeb() {
        // The intent title is set first; with useReceivedTitle the chrome client later overwrites
        // it.
        BaseTitleActivity.setTitleText(this, title)

        val builder = AgentWeb.a(this).apply {
            this.b = binding.web
            // -1 is MATCH_PARENT for both width and height.
            this.d = LinearLayout.LayoutParams(-1, -1)
            this.c = false
            this.g = -1
            this.h = -1
            this.n = R.layout.agentweb_error_page
            this.o = -1
            this.j = AgentWeb.SecurityType.STRICT_CHECK
            this.l = DefaultWebClient.OpenOtherPageWays.DISALLOW
            this.e = WebViewClientImpl()
            this.f = WebChromeClientImpl()
            this.m = true
        }

        // Fails early with a readable message when the builder's p is 1 but b is null.
        if (builder.p == 1 && builder.b == null) {
            throw NullPointerException("ViewGroup is null,Please check your parameters .")
        }
        val preAgentWeb = AgentWeb.b_2(AgentWeb(builder))
        preAgentWeb.a()
        preAgentWeb.a()
        agentWeb = preAgentWeb.a
        agentWeb?.w?.also {
            if (!it.a(this)) {
                throw JsInterfaceObjectException("this object has not offer method javascript to call , please check addJavascriptInterface annotation was be added")
            }
            // Registered only after the check passes; each @JavascriptInterface method below then
            // becomes callable from the page through this name.
            it.c.addJavascriptInterface(this,"client")
        }

        // Paired with the unregister call in onDestroy, so the engine never outlives this
        // activity.
        FileCompressor.getInstance().registerFileCompressEngine(this)
    }

    override fun loadUrl() {
        // Opens the url read in readIntentExtras, so that step must run before this one.
        agentWeb?.p?.a(url)
    }

    override fun initListeners() {}

    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.q?.a()
        FileCompressor.getInstance().unregisterFileCompressEngine(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On Back, the event is reported unhandled and super is skipped when there is no web view
        // or its a() returns true; otherwise default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val web = agentWeb
            if (web == null || web.a()) {
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.q?.also {
            it.a?.apply {
                onPause()
                it.a.pauseTimers()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.q?.also {
            it.a?.apply {
                onResume()
                it.a.resumeTimers()//恢復pauseTimers狀態
            }
        }
        // Called on every resume, passing the name "refreshPage" and a null argument through b().
        agentWeb?.let { it.b().b("refreshPage",null) }
    }

    /**
     * Hands the chosen Uris back unchanged; with a null callback nothing is delivered.
     */
    override fun a(
        uris: Array<Uri>?, callback: ValueCallback<Array<Uri>?>?,
    ) {
        callback?.onReceiveValue(uris)
    }


    private inner class WebViewClientImpl : WebViewClientBase() {
        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            try {
                val url = request?.url?.toString() ?: ""
                if (url.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory("android.intent.category.BROWSABLE")
                        // Clearing component and selector leaves only action, data and categories
                        // for resolution, so the link cannot name an exact component; BROWSABLE
                        // limits matches to activities that accept browser links.
                        intent.component = null
                        intent.selector = null
                        val resolves = packageManager.queryIntentActivities(intent, 0)
                        if (resolves.isNotEmpty()) {
                            startActivityIfNeeded(intent, -1)
                        }
                        // The link is consumed even when no activity matches, so the web view
                        // never tries to load it.
                        return true
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
                // Any scheme not starting with "http" goes to the system as ACTION_VIEW; if that
                // throws, a toast says the third-party app is not installed, and the link is
                // consumed either way.
                if (!url.startsWith("http")) {
                    try {
                        val intent=            Intent(Intent.ACTION_VIEW, request?.url)
                        intent.flags=Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showShort("您所打开的第三方App未安装！")
                    }
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // http and https links, and any link whose handling threw outside the inner catches,
            // load normally.
            return super.shouldOverrideUrlLoading(webView, request)
        }
    }


    private inner class WebChromeClientImpl : ChromeClientBase() {
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            // The loading indicator is dismissed only once progress reaches 100.
            if (newProgress == 100) {
                dismissLoading()
            }
        }

        override fun onReceivedTitle(webView: WebView?, receivedTitle: String) {
            // An empty page title falls back to the title from the intent.
            if(useReceivedTitle) BaseTitleActivity.setTitleText(this@WebActivity, if(TextUtils.isEmpty(receivedTitle)) title else receivedTitle)
            super.onReceivedTitle(webView, receivedTitle)
        }
    }

    /**
     * Closes this page, then posts 1 to the "showBottomTab" event for any listener.
     */
    @JavascriptInterface
    fun gotoDrama(){
        LogUtils.i("gotoDrama")
        finish()
        LiveEventBus.get<Int>("showBottomTab").post(1)
    }

    @JavascriptInterface
    fun getBarHeight(): String {
        // Status bar height in pixels is converted to dp and returned as text, e.g. 72 px at
        // density 3 gives 24.
        val p =   ImmersionBar.getStatusBarHeight(this@WebActivity)
        return SizeUtils.px2dp(p.toFloat()).toString()
    }

    @JavascriptInterface
    fun hideToolbar() {
        // Bridge calls arrive on a background thread, and views may only be changed on the UI
        // thread.
        ThreadUtils.runOnUiThread {
            findViewById<View>(R.id.toolbar).apply{
                visibility = View.GONE
            }
        }
    }

    @JavascriptInterface
    fun goWeb(url: String) {
        // A url starting with "http" opens as is; anything else is appended after "#" of the
        // built-in page and passed through webUrl. The new screen takes its title from the page.
        WebActivity.Launcher.launch(this,
            "",
            if (url.startsWith("http")) url else webUrl("https://v.app.example/web/#$url"),true)
    }
    @JavascriptInterface
    fun jsClose() {
        finish()
    }

    @JavascriptInterface
    fun jsSaveUrl(url: String) {
        // Copies under the label "message", then shows a toast.
        ClipboardUtils.copyText("message", url)
        showToast(this,"\u94fe\u63a5\u5df2\u7c98\u8d34\u5230\u526a\u5207\u677f")
    }

    @JavascriptInterface
    fun showInterstitialAd() {

    }

    @JavascriptInterface
    fun jsSaveImageBase64(imgBase64String: String) {
        // Decoding and saving run on a new thread so the bridge call returns at once; the image
        // goes to the album as PNG.
        Thread {
            val bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(imgBase64String))
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        }.start()
    }
}
