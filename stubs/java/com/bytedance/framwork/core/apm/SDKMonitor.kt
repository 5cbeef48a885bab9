// Stand-in for the ByteDance monitor SDK (com.bytedance.framwork.core.apm), which is not served: the monitor is an outside
// service, so logs are dropped and no settings address is configured (x stays null). Short names the callers use:
// x settings config, y settings addresses, a(url) request URL, l() request body, c() apply settings, e debug log,
// ag app id, ad_3/af settings-failure flag and listener.
package com.bytedance.framwork.core.apm

import org.json.JSONObject
import java.util.LinkedList

class SDKMonitor(@JvmField var ag: String? = null) {
    fun interface FailureListener { fun a(monitor: SDKMonitor) }

    @JvmField var x: Any? = null
    @JvmField val y = LinkedList<String>()
    @JvmField var e = false
    @JvmField var ad_3 = false
    @JvmField var af = FailureListener {}
    var settings: JSONObject? = null

    fun a(url: String) = StringBuilder(url)

    fun monitorCommonLogInternal(eventName: String?, logData: JSONObject?, timestamp: Long) {}

    companion object {
        @JvmStatic fun l(monitor: SDKMonitor): String? = null
        @JvmStatic fun c(monitor: SDKMonitor, settings: JSONObject?) { monitor.settings = settings }
    }
}
