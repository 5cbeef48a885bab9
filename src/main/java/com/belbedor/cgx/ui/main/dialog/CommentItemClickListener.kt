/*
 * Opens reply input for the tapped comment, but only after the popup's ensureLoggedIn check
 * returns true; otherwise the tap does nothing.
 */
package com.belbedor.cgx.ui.main.dialog

import android.view.View
import com.belbedor.cgx.data.main.CommentItem

class CommentItemClickListener(
    val popup: CommentPopup,
    val adapter: CommentPopup.CommentAdapter,
    val item: CommentItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!popup.ensureLoggedIn()) {
            return
        }
        adapter.openReplyInput(item)
    }
}
