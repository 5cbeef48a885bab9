/*
 * Captures a text copy of each HTTP exchange after it completes. It forwards the request first,
 * then collects the request headers other than Accept into a JSON string and reads the request and
 * response bodies as text. It returns the original response, and read failures are printed and
 * swallowed.
 */
package app.network.interceptor

import com.blankj.utilcode.util.GsonUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.message
            throw e
        }

        val headers = request.headers
        val headerMap = HashMap<String, String>()
        headers.forEachIndexed { i, _ ->
            if (headers.name(i) != "Accept") {
                // Duplicate header names share one map key, so only the last value survives in the
                // JSON.
                headerMap[headers.name(i)] = headers.value(i).ifEmpty { "" }
            }
        }
        val headersJson = GsonUtils.toJson(headerMap)

        try {
            request.newBuilder().build()
            val body = request.body

            val requestString =
                if (body != null) {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    val charset = body.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                    buffer.readString(charset)
                } else {
                    ""
                }
        } catch (e: IOException) {
            e.printStackTrace()
            e.message
        }
        val responseString =
            try {
                response.newBuilder().build().body?.let { body ->
                    body.source().apply { this.request(Long.MAX_VALUE) }.buffer.clone().let { buffer ->
                        buffer.readString(body.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8"))
                    }
                } ?: ""
            } catch (e: IOException) {
                e.printStackTrace()
                e.message
                ""
            }

        return response
    }
}
