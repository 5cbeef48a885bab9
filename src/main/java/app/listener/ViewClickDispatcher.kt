/*
 * One click listener type serves several screens. The kind given at construction picks the action,
 * and the host must be the matching screen object, or the cast in onClick throws
 * ClassCastException. Most kinds dismiss, switch a tab or open a drawer. Kind 1 toggles a drama
 * favorite but first requires a stored token.
 */
package app.listener

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.v.common.activity.CrashActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.ui.main.activity.DramaDetailPageActivity
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.ui.main.dialog.DramaShareDialog
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.ui.main.dialog.SaveDraftDialog
import com.belbedor.cgx.view.main.drawer.LeftDrawerController

/**
 * Click listener shared by several screens; [kind] selects which action runs on [host].
 */
class ViewClickDispatcher(
  private val kind: Int,
  private val host: Any,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (kind) {
      0 -> with(null) { (host as CrashActivity).binding.dlCrashDrawer.openDrawer(Gravity.START) }
      1 -> with(null) {
        val activity = host as DramaDetailPageActivity
        // Without a stored token the user is sent to login instead of toggling the favorite
        if (SPUtils.getInstance().getString("key_token", "").isEmpty()) {
          activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
        } else {
          // Does nothing when ratingsData or its drama is null.
          activity.ratingsData?.drama?.let { drama ->
            val newState = !(activity.binding.flFavoriteBtn.tag as? Boolean ?: false)
            // The view model gets the new state before the screen is updated with it.
            activity.viewModel.setFavorite(drama.id, newState)
            activity.updateFavoriteState(newState)
          }
        }
      }
      2 -> with(null) { (host as CommentPopup).c() }
      3 -> with(null) { (host as DramaInfoBottomSheet).switchTab(1) }
      4 -> with(null) { (host as DramaShareDialog).dismiss() }
      5 -> with(null) {
        val popup = host as PlayerSettingPopup
        // The popup's own c() runs before the optional callback. A null callback is skipped.
        popup.c()
        popup.onClickCallback?.invoke()
      }
      6 -> with(null) { (host as ReportBottomSheet).dismiss() }
      7 -> with(null) {
        val dialog = host as SaveDraftDialog
        dialog.c()
        dialog.onClickCallback?.invoke()
      }
      else -> with(null) {
        (host as LeftDrawerController).closeDrawer.invoke()
        // After closing the drawer, posts 2 on the "showBottomTab" event channel.
        LiveEventBus.get<Int>("showBottomTab").post(2)
      }
    }
  }
}
