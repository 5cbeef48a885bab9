/*
 * Adds identity headers to requests bound for the app's own API. For URLs starting with
 * NetworkApi.baseUrl, it copies the request and adds the device type, the stored token and user
 * id, and a device OAID cached in OaidHolder. Every other request passes through untouched. The
 * OAID is filled lazily on the first such request.
 */
package app.network.interceptor

import android.text.TextUtils
import oaid.OaidCallback
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.net.NetworkApi
import oaid.OaidHolder
import oaid.OaidProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (chain.request().url.toString().startsWith(NetworkApi.baseUrl)) {
            val token = SPUtils.getInstance().getString("key_token")
            val request = chain.request()
            val builder =
                request.newBuilder().apply {
                    header("deviceType", "Android")
                    header("Authorization", token)
                    header("userId", SPUtils.getInstance().getString("key_userId"))
                    val application = AppApplication.instance
                    // Resolves the OAID once; starts the provider when nothing is cached yet.
                    if (TextUtils.isEmpty(OaidHolder.oaid)) {
                        // The check is repeated under the OaidHolder class lock so that concurrent
                        // requests do not all query the provider at once; the inner check skips
                        // the work if another thread filled the value while this one waited.
                        synchronized(OaidHolder::class.java) {
                            if (TextUtils.isEmpty(OaidHolder.oaid)) {
                                val info = OaidProvider.info
                                // A null OAID from the provider becomes an empty string, and if
                                // the value is still empty, the provider is started with a
                                // callback.
                                OaidHolder.oaid = info.oaid ?: ""
                                if (OaidHolder.oaid.isNullOrEmpty()) {
                                    OaidProvider.init(application, OaidCallback())
                                }
                            }
                        }
                    }
                    // header needs a non-null value, so a null left in OaidHolder is replaced by
                    // an empty string before it is sent.
                    if (OaidHolder.oaid == null) {
                        OaidHolder.oaid = ""
                    }
                    val oaid = OaidHolder.oaid
                    header("oaid", oaid)
                }
            return chain.proceed(builder.build())
        }
        return chain.proceed(chain.request())
    }
}
