// Stand-in for the ByteDance APM SDK (com.bytedance.apm), which is not served: network type from ConnectivityManager.
// Short names the callers use: b(context) = network type (0 none, 1 wifi, 2 mobile), a(type) = its access name.
package com.bytedance.apm.common.utility

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @JvmStatic fun b(context: Context): Int {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return when {
            info == null || !info.isConnected -> 0
            info.type == ConnectivityManager.TYPE_WIFI -> 1
            else -> 2
        }
    }

    @JvmStatic fun a(type: Int) = when (type) { 1 -> "wifi"; 2 -> "mobile"; else -> "none" }
}
