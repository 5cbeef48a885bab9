/*
 * Sends a list-row click to one of two screens, chosen by a kind code. The target is cast to the
 * screen that kind implies, and the clicked item is read by position from that screen's own
 * adapter rather than from the adapter passed in. A search result opens the drama detail page, and
 * an unread notification is marked as read through the activity's view model.
 */
package com.belbedor.cgx.ui.main.fragment

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.v.mine.activity.SystemNotificationActivity

/**
 * 按 [kind] 分发的列表点击监听：0 为我的页搜索结果，其余为系统通知列表。
 */
class ItemClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            KIND_MINE_SEARCH -> {
                // The target must match the kind, or this cast throws ClassCastException.
                val fragment = target as MineFragment
                val searchListAdapter = fragment.searchAdapter
                val item = searchListAdapter.getItem(position)
                if (item != null) {
                    DramaDetailActivity.start(fragment.requireActivity(), item.dramaId.toString())
                }
            }
            else -> {
                val activity = target as SystemNotificationActivity
                val adapter = activity.adapter
                val item = adapter.getItem(position)
                // Notifications that are already read skip the view-model call, so tapping them
                // again does nothing.
                if (item != null && !item.isRead) {
                    activity.viewModel.markAsRead(item.id)
                }
            }
        }
    }

    companion object {
        private const val KIND_MINE_SEARCH = 0
    }
}
