/*
 * Opens the comment's item menu on long press, flagging it as the user's own when its userId
 * equals the id saved under key_userId; the event is always consumed.
 */
package com.belbedor.cgx.ui.main.dialog

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.CommentItem

class CommentLongClickListener(
    val item: CommentItem,
    val adapter: CommentPopup.CommentAdapter
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val selfId: String = SPUtils.getInstance().getString("key_userId")
        adapter.showItemMenu(item.id, item.userId == selfId)
        return true
    }
}
