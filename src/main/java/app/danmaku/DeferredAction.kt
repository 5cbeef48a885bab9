/*
 * Runs one posted task chosen by kind. Kind 0 starts the danmaku view at the controller's current
 * syncTimeMs. Kind 1 re-lays out the recommendation view. Any other kind selects tab 1.
 */
package app.danmaku

import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.ui.main.fragment.WebFragment

/** Deferred action posted to a view; [kind] selects which one runs on [host]. */
class DeferredAction(
  private val kind: Int,
  private val host: Any,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> with(null) {
        // The host must match the kind, or the cast throws ClassCastException.
        val controller = host as DanmakuController
        controller.danmakuView.start(controller.syncTimeMs)
      }
      1 -> with(null) { (host as DramaInfoBottomSheet).binding.dramaRecommendView.requestLayout() }
      else -> with(null) { ((host as WebFragment).activity as MainActivity).selectTab(1) }
    }
  }
}
