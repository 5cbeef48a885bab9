/*
 * Checks the app's network layer against the local test server. It covers how parseData routes
 * responses to the success, empty and error callbacks, and what the app does when a stored token
 * expires. It also checks which hosts receive AuthInterceptor's headers and that every Retrofit
 * path in the three API interfaces is served. The last test checks that favouriting moves a
 * drama's popularity figures. The outcome helper collects a manager's flow and polls until a
 * callback has fired, turning the result into a string the assertions compare.
 */
package com.belbedor.cgx.net

import app.network.interceptor.AuthInterceptor
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.m_vm.login.LoginApi
import com.belbedor.cgx.server
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.viewmodel.drama.DramaApi
import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.belbedor.cgx.viewmodel.drama.listDanmakus
import com.belbedor.cgx.viewmodel.main.MainApi
import com.belbedor.cgx.viewmodel.main.MainManager
import com.belbedor.cgx.waitUntil
import com.blankj.utilcode.util.SPUtils
import ext.parseData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /** Collects a manager's flow on the main thread, as the view models do, and names the callback parseData chose. */
    private fun <T : Any> outcome(flow: Flow<BaseResp<T>>): String {
        // Stays null until one of the three callbacks runs; the wait below polls on it.
        var out: String? = null
        MainScope().launch {
            flow.collect { it.parseData { onSuccess = { d -> out = "success $d" }; onEmpty = { out = "empty" }; onError = { c, m -> out = "error $c $m" } } }
        }
        waitUntil { out != null }
        return out!!
    }

    @Test
    fun successEmptyAndErrorCodesReachTheirCallbacks() {
        // Member prices come back as a non-empty list whose toString begins with the DTO's name.
        assertTrue(outcome(MainManager().getMemberPrices()).startsWith("success [MemberPriceDTO("))
        val drama = DramaManager()
        // No danmaku can lie past an episode's end (at most 180 s), so this window is always empty.
        assertEquals("empty", outcome(drama.a { drama.listDanmakus(101L, 10_000, null) }))
        // An unknown episode gives code 404, with the server's message passed through unchanged.
        assertEquals("error 404 剧集不存在", outcome(drama.listDanmakus(999_999L)))
        assertEquals("error 404 短剧不存在", outcome(drama.getDramaDetail("999999")))
    }

    @Test
    fun expiredTokenClearsLoginAndOpensPhoneLogin() {
        loginAs("17703030001")
        // The token is invalidated only on the server side, so the app still holds it and sends
        // it.
        server.expireToken(SPUtils.getInstance().getString("key_token"))
        SPUtils.getInstance().put("key_agree_service_data", true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Starting main makes an authenticated call, and the wait ends once the app has wiped the
        // stored token in response.
        waitUntil { SPUtils.getInstance().getString("key_token").isEmpty() }
        assertEquals("", SPUtils.getInstance().getString("key_userId"))
        assertNull(AppApplication.userInfo)
        // The login screen is started from the application context, so it is read from the
        // application's shadow rather than an activity's.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun authHeadersGoOnlyToTheConfiguredBaseUrl() {
        val userId = loginAs("17703030002")
        var sent: Headers? = null
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor())
            .addInterceptor { chain -> sent = chain.request().headers; chain.proceed(chain.request()) }.build()
        // execute is synchronous, so sent is already set when this returns.
        fun me(base: String) = client.newCall(Request.Builder().url(base + "api/users/me").build()).execute().body!!.string()

        assertTrue(me(server.baseUrl()).contains("\"id\":\"$userId\""))
        assertEquals(SPUtils.getInstance().getString("key_token"), sent!!["Authorization"])
        assertEquals(userId, sent!!["userId"])
        assertEquals("Android", sent!!["deviceType"])
        // Only the presence of oaid is checked, not its value.
        assertTrue(sent!!["oaid"] != null)
        // The same server under another host name is not the base URL: nothing is added, so no login.
        assertTrue(me(server.baseUrl().replace("127.0.0.1", "localhost")).contains("\"code\":401"))
        assertNull(sent!!["Authorization"])
        assertNull(sent!!["userId"])
        // The app's own client carries the token: an endpoint that needs login answers.
        assertTrue(outcome(MainManager().getUserInfo()).startsWith("success"))
    }

    @Test
    fun everyPathTheAppCallsIsRouted() {
        val client = OkHttpClient()
        // Reflection lists each interface's declared methods. The continue skips any method
        // without one of the four verb annotations.
        for (api in listOf(DramaApi::class.java, MainApi::class.java, LoginApi::class.java)) for (m in api.declaredMethods) {
            val (verb, path) = m.annotations.firstNotNullOfOrNull {
                when (it) { is GET -> "GET" to it.value; is POST -> "POST" to it.value; is PUT -> "PUT" to it.value; is DELETE -> "DELETE" to it.value; else -> null }
            } ?: continue
            // OkHttp rejects a POST or PUT without a body, so an empty JSON object is sent for
            // every verb except GET.
            val body = if (verb == "GET") null else "{}".toRequestBody("application/json".toMediaType())
            // Each path parameter in braces is replaced by 1, so a path ending in {id} ends in 1
            // instead. This checks routing only, not data.
            val url = server.baseUrl() + path.replace(Regex("\\{\\w+}"), "1")
            // use closes the response once its status code has been read.
            val status = client.newCall(Request.Builder().url(url).method(verb, body).build()).execute().use { it.code }
            // The message names the interface, method, verb and path, so a failure points straight
            // at the declaration.
            assertEquals("${api.simpleName}.${m.name}: $verb $path", 200, status)
        }
    }

    @Test
    fun popularityIsComputedFromFavourites() {
        loginAs("17703030003")
        val drama = DramaManager()
        // Loads the first popular page and returns drama 5's hot score and favourite count. first
        // throws if drama 5 is not on that page.
        fun card(): Pair<Double?, Long?> {
            var page: PageDiscoverDramaCard? = null
            MainScope().launch { drama.getPopularDramas(0, 10).collect { page = it.data } }
            waitUntil { page != null }
            return page!!.content.first { it.id == 5L }.let { it.hotScore to it.favoriteCount }
        }
        val (hot, favs) = card()
        outcome(drama.favoriteDrama(5L, true))
        // One favourite adds 10 to the hot score and 1 to the count, e.g. 50.0 and 3 become 60.0
        // and 4.
        assertEquals(hot!! + 10 to favs!! + 1, card())
        outcome(drama.favoriteDrama(5L, false))
        // Unfavouriting brings both figures back to their starting values.
        assertEquals(hot to favs, card())
    }
}
