/*
 * Handles a long press on a comment row. The when has only an else branch, so every kind value
 * casts target to CommentItem and adapter to CommentPopup.CommentAdapter, shows the item menu, and
 * returns true to consume the press.
 */
package app.ui.handlers

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.ui.main.dialog.CommentPopup

class CommentLongClickListener(
    val target: Any,
    val adapter: BaseQuickAdapter<*, *>,
    val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return when (kind) {
            else -> {
                val item = target as CommentItem
                val host = adapter as CommentPopup.CommentAdapter
                // The current user may delete only their own comments
                val canDelete = item.userId == SPUtils.getInstance().getString("key_userId")
                host.showItemMenu(item.id, canDelete)
                true
            }
        }
    }
}
