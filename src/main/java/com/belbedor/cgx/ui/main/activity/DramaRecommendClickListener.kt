/*
 * Handles taps on recommended dramas for either an activity or a custom view. Both are held
 * through KeyEvent.Callback, a type that Android activities and views both implement. Kind picks
 * the cast. In both branches, a null item at the position is ignored.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.ui.main.view.DramaRecommendView

/**
 * Item click on a recommended drama: [kind] 0 opens the detail page from
 * [NewDramaRecommendActivity], any other value forwards the item to the
 * [DramaRecommendView]'s callback.
 */
class DramaRecommendClickListener<T : Any>(
    val target: KeyEvent.Callback,
    val kind: Int
) : BaseQuickAdapter.OnItemClickListener<T> {

    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // Kind 0 requires a NewDramaRecommendActivity target, otherwise the cast throws.
                val b = target as NewDramaRecommendActivity
                val item = b.adapter.getItem(position) as PopularDrama?
                if (item != null) {
                    b.startActivity(
                        Intent(
                            b, DramaDetailActivity::class.java
                        ).putExtra("extra_drama_id", item.id.toString())
                    )
                }
            }
            else -> {
                // Any non-zero kind requires a DramaRecommendView target.
                val b = target as DramaRecommendView
                val item = b.adapter.getItem(position) as PopularDrama?
                if (item != null) {
                    // If the view has no callback set, the tap does nothing.
                    b.itemClickListener?.invoke(item)
                }
            }
        }
    }
}
