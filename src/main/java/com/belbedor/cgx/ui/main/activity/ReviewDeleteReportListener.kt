/*
 * Maps a chosen menu position to an action, reading positions by isMine: for your own review 0
 * deletes after confirmation and 1 reports, for others 0 reports.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Context
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.lxj.xpopup.impl.ConfirmPopupView
import he.f_2
import hf.e_2

/**
 * 剧评"更多"菜单选项回调：删除（需确认）或举报。
 */
class ReviewDeleteReportListener(
    val reviewId: Long,
    val context: Context,
    val activity: DramaReviewListActivity,
    val isMine: Boolean
) : e_2 {
    override fun a(position: Int) {
        when {
            // Deletion is not done here; the confirmation popup's listener, DeleteConfirmListener,
            // stores and deletes the review once confirmed.
            isMine && position == 0 -> {
                val popupInfo = f_2()
                val confirmListener = DeleteConfirmListener(activity, reviewId)
                val popupView = ConfirmPopupView(context)
                popupView.ah = "提示"
                popupView.aj = "确定要删除这条剧评吗？"
                popupView.ak = null
                popupView.al = "取消"
                popupView.am = "删除"
                popupView.v = confirmListener
                popupView.aq = false
                popupView.a_4 = popupInfo
                popupView.q()
            }
            // Both report branches open a rating report for reviewId, because the report entry
            // sits at a different position in each menu.
            isMine && position == 1 -> ReportBottomSheet(context).apply {
                ratingId = reviewId
                target = ReportBottomSheet.ReportTarget.RATING
            }.show()
            // Positions outside these three cases fall through with no action.
            !isMine && position == 0 -> ReportBottomSheet(context).apply {
                ratingId = reviewId
                target = ReportBottomSheet.ReportTarget.RATING
            }.show()
        }
    }
}
