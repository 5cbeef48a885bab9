// Stand-in for Tiny (com.zxy.tiny), which is not served: decodes each image with BitmapFactory (sampled down to at most
// MAX_SIDE px), re-encodes it as JPEG into the cache dir, lowering the quality until it fits the size limit, and calls back
// on the main thread.
package com.zxy.tiny

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import hy.f_2
import java.io.ByteArrayOutputStream
import java.io.File

class Tiny private constructor() {
    class FileCompressOptions {
        /** Target size in KB; 0 means no limit. */
        var size = 0f
        var quality = 76
    }

    class BatchFileCompressor(private val paths: Array<String>) {
        private var options = FileCompressOptions()

        fun batchAsFile() = this
        fun withOptions(o: FileCompressOptions) = apply { options = o }

        fun batchCompress(callback: f_2) {
            Thread {
                val out = runCatching { paths.map { compress(it) }.toTypedArray() }.getOrNull()
                Handler(Looper.getMainLooper()).post { callback.a(out != null, out) }
            }.start()
        }

        private fun compress(path: String): String {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IllegalArgumentException("not an image: $path")
            val bytes = ByteArrayOutputStream()
            var quality = options.quality
            do {
                bytes.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
                quality -= 10
            } while (options.size > 0 && bytes.size() > options.size * 1024 && quality > 0)
            bitmap.recycle()
            val dir = File(Utils.getApp().cacheDir, "tiny").apply { mkdirs() }
            return File(dir, "${System.nanoTime()}.jpg").apply { writeBytes(bytes.toByteArray()) }.absolutePath
        }
    }

    fun source(paths: Array<String>) = BatchFileCompressor(paths)

    companion object {
        const val MAX_SIDE = 2048
        private val instance = Tiny()
        @JvmStatic fun getInstance() = instance
    }
}
