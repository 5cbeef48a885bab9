/*
 * On confirm, stores the id as the popup's delete target, then requests deletion through its view
 * model.
 */
package com.belbedor.cgx.ui.main.dialog

class DeleteConfirmListener(
    val popup: CommentPopup,
    val commentId: Long
) : hf.c_2 {
    override fun onConfirm() {
        popup.deleteTargetId = commentId
        CommentPopup.viewModelOf(popup).deleteComment(commentId)
    }
}
