/*
 * Routes a click by kind, casting host, target and extra to different types for each kind.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.view.View
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.view.main.drawer.LeftDrawerController

// kind 0: comment click inside the comment popup; any other kind: drama entry in the drawer.
class DramaCommentClickListener(
    val host: Any,
    val target: Any,
    val kind: Int,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException unless the caller pairs kind 0 with a
                // popup, its adapter and a CommentItem.
                val popup = host as CommentPopup
                val adapter = target as CommentPopup.CommentAdapter
                val item = extra as CommentItem
                // Without a login the click is dropped; reply input opens only when ensureLoggedIn
                // returns true.
                if (popup.ensureLoggedIn()) {
                    adapter.openReplyInput(item)
                }
            }
            else -> {
                val drawer = host as LeftDrawerController
                val dramaId = target as String
                val context = extra as Context?
                drawer.onClose.invoke()
                // The drawer is already closed even when the id is empty. The detail screen opens
                // only for a non-empty drama id, and the context must then be non-null.
                if (dramaId.length > 0) {
                    DramaDetailActivity.Launcher.start(context!!, dramaId)
                }
            }
        }
    }
}
