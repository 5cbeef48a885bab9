/*
 * Dispatches item clicks for two drama lists by kind: kind 0 opens the tapped drama from the
 * theater filter screen, and any other kind serves the mine sub-tab fragment. In the fragment,
 * edit mode turns a click into a toggle of an id in one of two selection sets on its view model.
 * The set is chosen by the current tab type, and its size is published through selectedCount.
 * Outside edit mode the click opens the detail page instead.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.data.mine.MineDramaItem
import com.belbedor.cgx.v.mine.fragment.MineSubTabFragment

/**
 * [kind] 0 opens a drama from [TheaterFilterActivity]; any other value handles
 * a click in [MineSubTabFragment], toggling selection while editing.
 */
class DramaListItemClickListener<T : Any>(
    val kind: Int,
    val target: Any
) : BaseQuickAdapter.OnItemClickListener<T> {

    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // The target must be a TheaterFilterActivity when kind is 0, or the cast throws.
                val b = target as TheaterFilterActivity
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
                val b = target as MineSubTabFragment
                val it = b.adapter.getItem(position) as MineDramaItem?
                if (it != null) {
                    // A null or false editMode value is treated as not editing.
                    if (b.viewModel.editMode.value == true) {
                        val m = b.viewModel
                        val dramaId = it.dramaId
                        val episodeId = it.episodeId
                        // A tabType of 2 uses the liked set, and any other value, null included,
                        // uses the history set.
                        val liked = m.tabType.value == 2
                        if (liked) {
                            // A liked row is keyed by its episode id when it has one and by its
                            // drama id otherwise.
                            val targetId = episodeId ?: dramaId
                            // Clicking the same row twice removes it again. The count is
                            // reassigned after every toggle so observers see the new size.
                            if (m.selectedLikedIds.contains(targetId)) m.selectedLikedIds.remove(targetId) else m.selectedLikedIds.add(targetId)
                            m.selectedCount.value = m.selectedLikedIds.size
                        } else {
                            if (m.selectedHistoryIds.contains(dramaId)) m.selectedHistoryIds.remove(dramaId) else m.selectedHistoryIds.add(dramaId)
                            m.selectedCount.value = m.selectedHistoryIds.size
                        }
                        // Only this row's selected state changed, so only it is rebound.
                        b.adapter.notifyItemChanged(position)
                    } else {
                        // requireActivity throws if the fragment is not attached when the click
                        // arrives.
                        DramaDetailActivity.start(b.requireActivity(), it.dramaId.toString())
                    }
                }
            }
        }
    }
}
