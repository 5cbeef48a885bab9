package androidx.camera.core.imagecapture

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.ui.main.fragment.WebFragment
import encoding.Base64Codec
import io.sentry.SentryOptions
import io.sentry.ShutdownHookIntegration
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.cache.PersistingScopeObserver

/**
 * Shared runnable; [a_4] selects which action runs on [b] and [c].
 */
class k_2(
    @JvmField val a_4: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Runnable {
    override fun run() {
        when (a_4) {
            0 -> TakePictureRequest.a(b as TakePictureRequest, c as ImageCaptureException?)
            1 -> CameraRepository.b(b as CameraRepository, c as CameraInternal?)
            2 -> DefaultSurfaceProcessor.c(b as DefaultSurfaceProcessor, c as SurfaceRequest)
            3 -> {
                val s = b as String
                val fragment = c as WebFragment
                // An empty image source saves a snapshot of the web view; otherwise the base64 part of the data URL is decoded
                val bitmap: Bitmap =
                    if (s.isEmpty()) {
                        // Throws NullPointerException when the web view is absent.
                        fragment.agentWeb?.b?.webView!!.drawToBitmap()
                    } else {
                        val bytes = Base64Codec.decode(Base64Codec.defaultCodec, s.split(",")[1])
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                // The image is always saved as PNG, whatever format the source had.
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                // The toast is shown only after save2Album returns.
                ToastUtils.showShort("图片已保存到相册")
            }
            4 -> ShutdownHookIntegration.b(b as ShutdownHookIntegration?, c as SentryOptions?)
            5 -> AppStartMetrics.b(b as AppStartMetrics, (c as Application))
            else -> PersistingScopeObserver.k(b as PersistingScopeObserver, c as Collection<Nothing>)
        }
    }
}
