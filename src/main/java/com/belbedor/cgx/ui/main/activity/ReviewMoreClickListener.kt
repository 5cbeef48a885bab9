/*
 * Builds and shows a bottom list menu for a review, and passes the chosen option to
 * ReviewDeleteReportListener with the same isMine flag.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Context
import com.belbedor.cgx.data.main.ReviewRatingDTO
import com.lxj.xpopup.impl.BottomListPopupView
import he.f_2

/**
 * 剧评"更多"菜单点击：自己的剧评可删除或举报，他人的只可举报。
 */
class ReviewMoreClickListener(
    val activity: DramaReviewListActivity,
    val context: Context,
    val review: ReviewRatingDTO,
    val isMine: Boolean
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        val reviewId = review.id
        // The option order must match the positions ReviewDeleteReportListener checks: with
        // isMine, 删除 is 0 and 举报 is 1; otherwise 举报 is 0.
        val options = if (isMine) arrayOf("删除", "举报") else arrayOf("举报")
        val popupInfo = f_2()
        val selectListener = ReviewDeleteReportListener(reviewId, context, activity, isMine)
        val popupView = BottomListPopupView(context)
        popupView.ah = ""
        popupView.aj = options
        popupView.ak = null
        popupView.am = -1
        popupView.al = selectListener
        popupView.a_4 = popupInfo
        popupView.q()
    }
}
