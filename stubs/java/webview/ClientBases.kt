// Stand-in for AgentWeb's client bases (com.just.agentweb is not served) under the short names WebActivity uses:
// plain android.webkit clients.
package webview

open class WebViewClientBase : android.webkit.WebViewClient()

open class ChromeClientBase : android.webkit.WebChromeClient()
