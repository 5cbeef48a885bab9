package com.belbedor.cgx.ui.main.activity

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.ReviewRatingDTO

/**
 * 剧评点赞点击：先更新界面，再通知 ViewModel。
 */
class ReviewLikeClickListener(
    val likeIcon: ImageView,
    val review: ReviewRatingDTO,
    val likeCountView: TextView,
    val context: Context,
    val activity: DramaReviewListActivity
) : android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View?) {
        // The icon's selected state decides liked or unliked. The count starts from the shown
        // text (or review.likeCount if it is not a number), so tapping again restores it.
        val isLiked = !likeIcon.isSelected
        likeIcon.isSelected = isLiked
        val baseLikeCount = likeCountView.text.toString().toLongOrNull() ?: review.likeCount
        val currentLikeCount = baseLikeCount + if (isLiked) 1 else -1
        // likeCount 0 with an unlike would give -1, which is shown as 0.
        val safeCount = if (currentLikeCount < 0) 0 else currentLikeCount
        likeCountView.text = safeCount.toString()
        likeCountView.setTextColor(
            context.getColor(if (isLiked) R.color.main_color else android.R.color.black)
        )
        activity.viewModel.toggleReviewLike(review.id)
    }
}
