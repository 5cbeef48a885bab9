/*
 * Routes a click to an action that kind selects, casting owner to the matching type only when the
 * click happens. For example, kind 3 finishes a DramaDetailPageActivity, and kind 0 takes the
 * drawer branch.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.DramaDetailPageActivity
import com.belbedor.cgx.ui.main.activity.DramaReviewListActivity
import com.belbedor.cgx.v.mine.activity.MessageCenterActivity
import com.belbedor.cgx.view.main.drawer.LeftDrawerController

/**
 * kind decides the action and the type owner is cast to; any value other than 2 to 4 expects a
 * LeftDrawerController.
 */
class ActionClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> DramaDetailActivity.showQualityDialog(owner as DramaDetailActivity)
            3 -> (owner as DramaDetailPageActivity).finish()
            4 -> (owner as DramaReviewListActivity).onReviewActionClick()
            else -> {
                val controller = owner as LeftDrawerController
                // The drawer is closed before the message center starts. The context is taken from
                // the drawer's root view because the listener holds no context of its own.
                controller.onClose.invoke()
                val context = controller.rootView.context
                context.startActivity(Intent(context, MessageCenterActivity::class.java))
            }
        }
    }
}
