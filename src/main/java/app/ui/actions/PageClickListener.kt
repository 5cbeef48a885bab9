/*
 * Dispatches a click to one of nine actions chosen by kind: closing screens, opening the review
 * list, toggling a checkbox, retrying playback, or switching tabs. owner is cast to the type that
 * kind expects, so a mismatched pair throws ClassCastException on the first click rather than at
 * construction.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.R
import com.belbedor.cgx.base.fragment.BaseFragment
import com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding
import com.belbedor.cgx.databinding.FragmentDramaPlayerBinding
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.DramaDetailPageActivity
import com.belbedor.cgx.ui.main.activity.DramaReviewListActivity
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import com.belbedor.cgx.ui.main.dialog.SaveDraftDialog
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.v.mine.activity.ApplyCancelAccountActivity
import com.belbedor.cgx.v.mine.dialog.InviteShareDialog
import com.belbedor.cgx.view.main.drawer.LeftDrawerController

/**
 * kind decides the action and the type owner is cast to; any value other than 1 to 8 expects an
 * InviteShareDialog.
 */
class PageClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (owner as DramaDetailActivity).finish()
            2 -> {
                val activity = owner as DramaDetailPageActivity
                val dramaId = activity.dramaId
                // The drama id is passed under the extra_drama_id key, so the review list has to
                // read that same key.
                activity.startActivity(
                    Intent(activity, DramaReviewListActivity::class.java).putExtra("extra_drama_id", dramaId)
                )
            }
            3 -> (owner as DramaReviewListActivity).onReviewActionClick()
            4 -> {
                val popup = owner as PlayerSettingPopup
                // onActionClick is optional: when it is unset the call is skipped, but c() still
                // runs.
                popup.onActionClick?.invoke()
                popup.c()
            }
            5 -> (owner as SaveDraftDialog).c()
            6 -> {
                val controller = owner as LeftDrawerController
                controller.onClose.invoke()
                // After the drawer closes, the host switches to tab index 1, and the value 2 is
                // posted on the showBottomTab channel for whichever observers listen there.
                controller.host.selectTab(1)
                LiveEventBus.get<Int>("showBottomTab").post(2)
            }
            7 -> {
                val fragment = owner as DramaPlayerFragment
                // Loading is shown and the retry row hidden before reload, so the error view
                // doesn't stay on screen while the view model fetches again.
                BaseFragment.showLoading(fragment)
                val llErrorRetry = (fragment.binding as FragmentDramaPlayerBinding).llErrorRetry
                llErrorRetry.hideView()
                fragment.getViewModel().reload()
            }
            8 -> {
                val activity = owner as ApplyCancelAccountActivity
                // The flag is flipped first, and the image, enabled state and alpha are all
                // derived from the new value. Checked gives ic_checkbox_on with submit enabled at
                // alpha 1.0; unchecked gives ic_checkbox_off with submit disabled at 0.5.
                activity.isAgreementChecked = !activity.isAgreementChecked
                (activity.binding as ActivityApplyCancelAccountBinding).ivAgreementCheck
                    .setImageResource(if (activity.isAgreementChecked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off)
                (activity.binding as ActivityApplyCancelAccountBinding).btnSubmit.isEnabled = activity.isAgreementChecked
                (activity.binding as ActivityApplyCancelAccountBinding).btnSubmit.alpha = if (activity.isAgreementChecked) 1.0f else 0.5f
            }
            else -> (owner as InviteShareDialog).dismiss()
        }
    }
}
