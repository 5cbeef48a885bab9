/*
 * Builds one Retrofit instance on first use and creates the API interfaces from it. Requests go
 * through an OkHttp client with a 15 s connect timeout and a 30 s read timeout.
 */
package com.belbedor.cgx.net

import app.network.interceptor.AuthInterceptor
import app.network.interceptor.LoggingInterceptor
import com.belbedor.cgx.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkApi {

    /** The setting cgx.api.baseUrl (ends with "/") overrides the built-in base URL. */
    val baseUrl: String
        get() = System.getProperty("cgx.api.baseUrl") ?: BuildConfig.BASE_URL

    /**
     * Built only on the first call to a(), so baseUrl is read once at that moment. Changing
     * cgx.api.baseUrl later has no effect on this client.
     */
    private val retrofit by lazy {
        // Application interceptors run in the order they were added, so AuthInterceptor sees each
        // request before LoggingInterceptor does.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(LoggingInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Returns a Retrofit proxy for the interface, for example a(LoginApi::class.java).
     */
    fun <T> a(service: Class<T>): T = retrofit.create(service)
}
