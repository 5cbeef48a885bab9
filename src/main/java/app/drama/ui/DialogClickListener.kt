/*
 * A second type-keyed click router. Each type casts target to one class and then starts playback,
 * opens the speed dialog, closes a screen, reports, adds an image or opens the recommendation
 * screen. Types outside 0 to 5 fall to the font-size branch.
 */
package app.drama.ui

import android.content.Intent
import android.view.View
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.NewDramaRecommendActivity
import com.belbedor.cgx.ui.main.activity.PosterShareActivity
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.ui.main.fragment.TheaterFragment
import com.belbedor.cgx.v.mine.dialog.FontSizeDialog

class DialogClickListener(private val type: Int,private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewHolder = target as DramaPlayerViewHolder
                viewHolder.itemClickListener?.onPlayClick()
            }

            1 -> {
                val activity = target as DramaDetailActivity
                activity.showSpeedDialog()
            }

            2 -> {
                val activity = target as PosterShareActivity
                activity.finish()
            }

            3 -> {
                val popup = target as PlayerSettingPopup
                popup.onReportClick?.invoke()
                // The report callback runs first. The popup closes even when no callback is set.
                popup.dismiss()
            }

            4 -> {
                val adapter = target as ReportBottomSheet.ImageAdapter
                adapter.onAddClick()
            }

            5 -> {
                val fragment = target as TheaterFragment
                // Starts NewDramaRecommendActivity from the fragment's host. requireActivity
                // throws if the fragment is detached.
                val intent = Intent(fragment.requireActivity(), NewDramaRecommendActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            }

            else -> {
                val dialog = target as FontSizeDialog
                // Sends the scale factor at selectedIndex to onSizeChanged before dismissing; for
                // example, selectedIndex 1 sends the second factor.
                dialog.onSizeChanged?.invoke(dialog.scaleFactors[dialog.selectedIndex])
                dialog.dismiss()
            }
        }
    }

}
