/*
 * Acts on a choice in a comment's more menu. Delete opens a confirmation dialog whose confirm step
 * runs DeleteConfirmListener with this comment id. Report opens a ReportBottomSheet aimed at the
 * comment. Positions outside both branches are ignored.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import com.lxj.xpopup.impl.ConfirmPopupView

class CommentMoreListener(
    val isSelf: Boolean,
    val adapter: CommentPopup.CommentAdapter,
    val commentId: Long,
    val popup: CommentPopup
) : hf.e_2 {
    // Own comments offer delete (0) and report (1); other comments only report (0).
    override fun a(position: Int) {
        if (isSelf && position == 0) {
            val ctx: Context = adapter.context
            val info = he.f_2()
            val listener = DeleteConfirmListener(popup, commentId)
            val dialog = ConfirmPopupView(ctx)
            dialog.ah = "提示"
            dialog.aj = "确定要删除这条评论吗？"
            dialog.ak = null
            dialog.al = "取消"
            dialog.am = "删除"
            dialog.v = listener
            dialog.aq = false
            dialog.a_4 = info
            dialog.q()
        } else if ((isSelf && position == 1) || (!isSelf && position == 0)) {
            ReportBottomSheet(adapter.context).apply {
                target = ReportBottomSheet.ReportTarget.COMMENT
                // The qualified this is needed because inside apply a bare commentId resolves to
                // the sheet's own property.
                commentId = this@CommentMoreListener.commentId
                show()
            }
        }
    }
}
