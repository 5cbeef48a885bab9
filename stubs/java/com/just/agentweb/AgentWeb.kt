// Stand-in for AgentWeb (com.just.agentweb), which is not served: loads into an android.webkit.WebView (the parent itself
// when it is one, else a new one added to it). Progress indicator and error page settings are kept but not drawn.
// Short names the callers use: builder a (b parent, c indicator, d layout params, e/f clients, g/h indicator colour/height,
// j security, l open-other-page way, m intercept unknown URLs, n/o error layout/reload id, p 1 = built from a fragment);
// b_2 = PreAgentWeb (a = agentWeb, a() = ready); AgentWeb.b = WebCreator, w = JsInterfaceHolder, p = UrlLoader,
// q = WebLifeCycle, b() = JsAccessEntrace, a() = back().
package com.just.agentweb

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class AgentWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

class JsInterfaceObjectException(msg: String) : RuntimeException(msg)

object DefaultWebClient {
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }
}

class AgentWeb(builder: a) {
    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    class a @JvmOverloads constructor(@JvmField val activity: Activity, fragment: Fragment? = null) {
        @JvmField var b: ViewGroup? = null
        @JvmField var c = true
        @JvmField var d: ViewGroup.LayoutParams? = null
        @JvmField var e: WebViewClient? = null
        @JvmField var f: WebChromeClient? = null
        @JvmField var g = -1
        @JvmField var h = -1
        @JvmField var j = SecurityType.DEFAULT_CHECK
        @JvmField var l = DefaultWebClient.OpenOtherPageWays.ASK
        @JvmField var m = false
        @JvmField var n = -1
        @JvmField var o = -1
        @JvmField var p = if (fragment == null) 0 else 1

        fun setAgentWebParent(parent: ViewGroup, lp: ViewGroup.LayoutParams) = apply { b = parent; d = lp }
        fun closeIndicator() = apply { c = false }
        fun setMainFrameErrorView(layout: Int, reloadId: Int) = apply { n = layout; o = reloadId }
        fun setSecurityType(type: SecurityType) = apply { j = type }
        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = apply { l = ways }
        fun interceptUnkownUrl() = apply { m = true }
        fun createAgentWeb() = b_2(AgentWeb(this))
    }

    class b_2(@JvmField val a: AgentWeb) {
        fun a() = this
        fun ready() = this
        fun get() = a
    }

    class WebCreator(@JvmField val webView: WebView)

    class JsInterfaceHolder(@JvmField val c: WebView) {
        /** True when [obj] has a method annotated with @JavascriptInterface. */
        fun a(obj: Any) = obj.javaClass.methods.any { it.isAnnotationPresent(JavascriptInterface::class.java) }

        fun addJavaObject(name: String, obj: Any) = apply {
            if (!a(obj)) throw JsInterfaceObjectException("$obj has no @JavascriptInterface method")
            c.addJavascriptInterface(obj, name)
        }
    }

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String) = webView.loadUrl(url)
        fun a(url: String) = loadUrl(url)
    }

    class WebLifeCycle(@JvmField val a: WebView) {
        fun onDestroy() {
            a.stopLoading()
            (a.parent as? ViewGroup)?.removeView(a)
            a.destroy()
        }
        fun a() = onDestroy()
    }

    class JsAccessEntrace(private val webView: WebView) {
        fun quickCallJs(method: String, vararg params: String) = b(method, null, *params)
        fun b(method: String, callback: ValueCallback<String>?, vararg params: String) =
            webView.evaluateJavascript("$method(${params.joinToString(",") { "'$it'" }})", callback)
    }

    @JvmField val webView: WebView = builder.b as? WebView
        ?: WebView(builder.activity).also { builder.b?.addView(it, builder.d ?: ViewGroup.LayoutParams(-1, -1)) }
    @JvmField val b = WebCreator(webView)
    @JvmField val w = JsInterfaceHolder(webView)
    @JvmField val p = UrlLoader(webView)
    @JvmField val q = WebLifeCycle(webView)
    val jsInterfaceHolder get() = w
    val urlLoader get() = p
    val webLifeCycle get() = q
    val jsAccessEntrace = JsAccessEntrace(webView)

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = builder.e ?: object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                builder.m && request.url.scheme?.startsWith("http") != true
        }
        builder.f?.let { webView.webChromeClient = it }
    }

    fun b() = jsAccessEntrace

    /** Goes back in the page history; false when there is none. */
    fun back() = webView.canGoBack().also { if (it) webView.goBack() }
    fun a() = back()

    companion object {
        @JvmStatic fun with(fragment: Fragment) = a(fragment.requireActivity(), fragment)
    }
}
