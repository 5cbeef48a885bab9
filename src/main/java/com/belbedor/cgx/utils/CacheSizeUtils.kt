package com.belbedor.cgx.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.Locale

/** Size and clearing of the app's caches: cacheDir, externalCacheDir (when mounted) and filesDir/image_glide_cache. */
object CacheSizeUtils {

    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir) + folderSize(File(context.filesDir, "image_glide_cache"))
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size)
    }

    /** Deletes everything inside [dir]; the directory itself stays. */
    fun deleteRecursively(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(file: File?): Long = when {
        file == null || !file.exists() -> 0L
        file.isFile -> file.length()
        else -> file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    /** 0 gives "0.00KB", 1536 gives "1.50KB", 5 MB gives "5.00MB". */
    fun formatSize(size: Long): String {
        val kb = size / 1024.0
        val mb = kb / 1024
        val gb = mb / 1024
        return when {
            mb < 1 -> String.format(Locale.US, "%.2fKB", kb)
            gb < 1 -> String.format(Locale.US, "%.2fMB", mb)
            else -> String.format(Locale.US, "%.2fGB", gb)
        }
    }
}
