/*
 * Routes a click by kind. The casts of host and extra depend on kind, so callers must pass the
 * types that match it.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.v.mine.activity.MessageCenterActivity
import com.belbedor.cgx.view.main.drawer.LeftDrawerController

// kind 0: comment action inside the comment popup; any other kind: message center entry in the drawer.
class MessageCenterClickListener(
    val kind: Int,
    val host: Any,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val popup = host as CommentPopup
                val item = extra as CommentItem
                // The like is sent to the view model by comment id, and only for a logged-in user.
                if (popup.ensureLoggedIn()) {
                    CommentPopup.viewModelOf(popup).likeComment(item.id)
                }
            }
            else -> {
                val drawer = host as LeftDrawerController
                val context = extra as Context?
                drawer.onClose.invoke()
                // This runs after the drawer has closed. The non-null context both builds the
                // explicit intent and starts the activity.
                context!!.startActivity(Intent(context, MessageCenterActivity::class.java))
            }
        }
    }
}
