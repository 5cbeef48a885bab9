package androidx.camera.core.imagecapture

import androidx.core.widget.ContentLoadingProgressBar
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.v.common.activity.WebActivity
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.replay.capture.BufferCaptureStrategy
import java.io.File

/**
 * Shared runnable; [a] selects which action runs on [b].
 */
class j_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) : Runnable {
    override fun run() {
        // Codes 0 to 4 are named here; any other value treats b as a File.
        when (a) {
            0 -> TakePictureManager.b(b as TakePictureManager)
            1 -> ContentLoadingProgressBar.a(b as ContentLoadingProgressBar)
            2 -> LeadingLoadStateAdapter.a(b as LeadingLoadStateAdapter<*>)
            3 ->
                (b as WebActivity).run {
                    mBinding.includeToolbar.toolbar.hideView()
                    setStatusBarStyle(3)
                }
            4 -> AppLifecycleIntegration.a(b as AppLifecycleIntegration)
            else -> BufferCaptureStrategy.d(b as File)
        }
    }
}
