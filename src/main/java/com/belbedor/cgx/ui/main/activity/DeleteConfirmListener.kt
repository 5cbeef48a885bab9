/*
 * Once deletion is confirmed, stores the review id on the activity, then asks its view model to
 * delete that review.
 */
package com.belbedor.cgx.ui.main.activity

import hf.c_2

/** 删除剧评确认回调 */
class DeleteConfirmListener(
    val activity: DramaReviewListActivity,
    val reviewId: Long
) : c_2 {
    override fun onConfirm() {
        activity.selectedReviewId = reviewId
        activity.viewModel.deleteReview(reviewId)
    }
}
