/*
 * Handles the result of deleting a comment through the popup's deleteTargetId.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.widget.Toast
import handler.ResponseCallback

/** 删除评论结果：成功（含无数据）从列表移除，失败提示 */
class CommentDeleteCallback(private val popup: CommentPopup, private val context: Context) : ResponseCallback<Any> {
    override fun onSuccess(data: Any) = popup.removeComment(popup.deleteTargetId)

    override fun onEmpty() = popup.removeComment(popup.deleteTargetId)

    override fun onFail(code: Int, msg: String) {
        // Clearing the id leaves no pending target after a failed delete. An empty msg falls back
        // to the default text.
        popup.deleteTargetId = 0
        Toast.makeText(context, msg.ifEmpty { "删除失败" }, Toast.LENGTH_SHORT).show()
    }
}
