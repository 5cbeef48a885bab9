// Stand-in for the ByteDance monitor SDK's HTTP helper (com.bytedance.framwork.core), which is not served: the monitor is an
// outside service, so b() sends nothing and answers with an empty body; e() tells whether a network is connected.
package com.bytedance.framwork.core.fg

import android.content.Context
import com.bytedance.apm.common.utility.NetworkUtils

object j_2 {
    enum class a { NONE, GZIP }

    class Response(@JvmField val b: ByteArray?)

    @JvmStatic fun b(url: String, body: ByteArray?, compress: a, encrypt: Boolean, headers: Map<String, String>?) = Response(null)

    @JvmStatic fun e(context: Context) = NetworkUtils.b(context) != 0
}
