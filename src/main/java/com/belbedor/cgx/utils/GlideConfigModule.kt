/*
 * Configures the app-wide Glide module. The memory cache is sized from the heap, and the disk
 * cache lives in the app's internal cache directory. Network images are fetched through a
 * dedicated OkHttp client with 15-second timeouts and connection retries.
 */
package com.belbedor.cgx.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@GlideModule
class GlideConfigModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val maxMemory = Runtime.getRuntime().maxMemory()
        // For example, a 256 MB heap gives about 85 MB, while a 64 MB heap gives about 21 MB and
        // is raised to the 32 MB floor.
        val customSizeBytes = (maxMemory / 3).coerceAtLeast(1024L * 1024L * 32) // 内存缓存 1/3，最小 32MB
        builder.setMemoryCache(LruResourceCache(customSizeBytes))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))
    }

    /**
     * 自定义 OkHttpClient
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val okHttpClient = builder.build()

        val factory = OkHttpUrlLoader.Factory(okHttpClient)
        // replace removes every other GlideUrl-to-stream loader, so each network image request
        // goes through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
