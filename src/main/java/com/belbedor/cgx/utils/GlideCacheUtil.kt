/*
 * Suspends while Glide's disk cache is cleared on the IO dispatcher, then resumes the caller on
 * its own context.
 */
package com.belbedor.cgx.utils

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GlideCacheUtil {


    suspend fun clearDiskCache(context: Context) {
        // 在子线程中执行磁盘缓存清理
      withContext(Dispatchers.IO) {
            //清理磁盘缓存需要在子线程中执行
            Glide.get(context).clearDiskCache()
      }
    }
}
