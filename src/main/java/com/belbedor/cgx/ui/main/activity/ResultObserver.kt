/*
 * Routes each LiveData emission to one of four handlers chosen by caseIndex, casting target and,
 * for cases 1 and 2, the value itself to BaseResp.
 */
package com.belbedor.cgx.ui.main.activity

import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.view.DramaRecommendView
import com.belbedor.cgx.v.mine.activity.VipCentreActivity

/**
 * LiveData 结果回调，按 caseIndex 选择要执行的处理。
 */
class ResultObserver(
    val target: KeyEvent.Callback,
    val caseIndex: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(result: Any?) {
        when (caseIndex) {
            // Case 0 ignores the value and reloads both the drama detail and the paged reviews.
            0 -> (target as DramaReviewListActivity).let {
                it.viewModel.loadDramaDetail(it.dramaId)
                it.paging.refresh()
            }
            1 -> CommentPopup.onReplyPage(target as CommentPopup, result as BaseResp<*>)
            2 -> DramaRecommendView.onDataChanged(target as DramaRecommendView, result as BaseResp<PageDiscoverDramaCard>)
            else -> (target as VipCentreActivity).reloadData()
        }
    }
}
