package androidx.camera.core.imagecapture

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import com.blankj.utilcode.util.ClipboardUtils
import com.belbedor.cgx.utils.showFragmentToast
import com.belbedor.cgx.ui.main.fragment.WebFragment
import io.sentry.SentryLevel
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.Request

/**
 * Shared runnable; [a] selects which action runs on [b] and [c].
 */
class l_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Runnable {
    override fun run() {
        // Codes 0 to 4 are named here; any other value treats c as a Request.
        when (a) {
            0 -> TakePictureRequest.c(b as TakePictureRequest, c as ImageProxy)
            1 -> CameraController.d(b as CameraController, c as CameraSelector)
            2 -> {
                val url = b as String
                val fragment = c as WebFragment
                // The text is copied before the toast is shown, so the message appears only after
                // copyText returns.
                ClipboardUtils.copyText(url)
                fragment.showFragmentToast("链接已粘贴到剪切板")
            }
            3 -> NdkScopeObserver.a(b as NdkScopeObserver, c as String?)
            4 -> PersistingScopeObserver.j(b as PersistingScopeObserver, c as SentryLevel?)
            else -> PersistingScopeObserver.e(b as PersistingScopeObserver, c as Request?)
        }
    }
}
