/*
 * Routes each observed LiveData value to the FrameLayout given as target, casting both the view
 * and the value by type. The caller must pair type with the matching view and value, or onChanged
 * throws ClassCastException.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.view.DramaRecommendView

/**
 * LiveData 观察者适配器，按 type 把观察到的数据分发给不同的视图处理。
 *
 * @param type 0=列表视图互动状态，1=评论弹窗结果，其余=推荐列表收藏状态
 */
class InteractionObserver(private val target: FrameLayout, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (target as AUIVideoStandardListView).onLikeChanged(value as EpisodeInteractionDTO)
            1 -> (target as CommentPopup).onCommentPage(value as BaseResp<*>)
            // 推荐列表：同步对应短剧的收藏状态
            else ->  {
                val dto = value as EpisodeInteractionDTO
                val targetList = target as DramaRecommendView
                // Only the first non-null item whose id equals dto.dramaId is updated. If no item
                // matches, nothing changes.
                for (i in 0 until targetList.adapter.itemCount) {
                    val item = targetList.adapter.getItem(i) as PopularDrama?
                    if (item == null || item.id != dto.dramaId) continue
                    item.isFavorited = dto.isFavorited
                    // Rebinding only that row shows the new favourite flag without reloading the
                    // whole list.
                    targetList.adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }
}
