package androidx.camera.core.imagecapture

import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.v.common.activity.WebActivity

/**
 * Shared runnable; [a] selects which action runs on [b].
 */
class j_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) : Runnable {
    override fun run() {
        // Only code 3 has an action.
        when (a) {
            3 ->
                (b as WebActivity).run {
                    binding.includeToolbar.toolbar.hideView()
                    setStatusBarStyle(3)
                }
        }
    }
}
