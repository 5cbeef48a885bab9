/*
 * Routes clicks from many screens through one listener: the type given at construction picks a
 * branch, and that branch casts target to the class it expects and calls into it. The pair is
 * fixed per instance, so the type and target must match, or the cast throws ClassCastException
 * when the click arrives. Any type outside 0 to 9 falls into the last branch, which expects an
 * UpdateNickDialog.
 */
package app.drama.ui

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.databinding.ActivityAuivideoStandardListBinding
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.v.common.activity.CrashActivity
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.DramaDetailPageActivity
import com.belbedor.cgx.ui.main.activity.SearchActivity
import com.belbedor.cgx.ui.main.dialog.CommentInputPopup
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.view.main.drawer.LeftDrawerController
import com.belbedor.cgx.ui.main.fragment.TheaterFragment
import com.belbedor.cgx.v.mine.dialog.UpdateNickDialog

class ActivityClickListener(private val type: Int,private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewHolder = target as DramaPlayerViewHolder
                // The position is read at click time, so it follows later moves in the list.
                // Nothing happens if the holder has no item listener.
                viewHolder.itemClickListener?.onViewClick(v, viewHolder.adapterPosition)
            }

            1 -> {
                val activity = target as CrashActivity
                val stackTraceInfo: String = activity.stackTrace
                // Shares the crash stack trace as plain text through the system chooser, so the
                // user picks the receiving app.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, stackTraceInfo)
                activity.startActivity(Intent.createChooser(sendIntent, ""))
            }

            2 -> {
                val activity = target as DramaDetailActivity
                // Loading is shown and the error-retry row hidden before the view model reloads
                // the same dramaId. The binding must be an ActivityAuivideoStandardListBinding, or
                // the cast throws.
                activity.showLoading("")
                (activity.binding as ActivityAuivideoStandardListBinding).llErrorRetry.hideView()
                activity.viewModel.loadDetail(activity.dramaId)
            }

            3 -> {
                val activity = target as DramaDetailPageActivity
                activity.finish()
            }

            4 -> {
                val popup = target as CommentInputPopup
                val content = popup.etInputContent.text.toString().trim()
                // Input is trimmed first, so "  hi " submits "hi". Blank input leaves the popup
                // open and calls nothing.
                if (content.isNotEmpty()) {
                    popup.onSubmit?.invoke(content)
                    popup.dismiss()
                }
            }

            5 -> {
                val popup = target as CommentPopup
                popup.openCommentInput()
            }

            6 -> {
                val popup = target as PlayerSettingPopup
                // The cast callback runs before the popup closes. A null callback still closes the
                // popup.
                popup.onCastClick?.invoke()
                popup.dismiss()
            }

            7 -> {
                val sheet = target as ReportBottomSheet
                sheet.submit()
            }

            8 -> {
                val controller = target as LeftDrawerController
                controller.onClose()
                // After the drawer closes, 2 is posted under the showBottomTab key to whatever
                // observes that key.
                LiveEventBus.get<Int>("showBottomTab").post(2)
            }

            9 -> {
                val fragment = target as TheaterFragment
                // requireActivity throws if the fragment is not attached when the click arrives.
                val activity = fragment.requireActivity()
                SearchActivity.Starter.start(activity, null)
            }

            else -> {
                // Reached for every type not listed above.
                val dialog = target as UpdateNickDialog
                dialog.dismiss()
            }
        }
    }

}
