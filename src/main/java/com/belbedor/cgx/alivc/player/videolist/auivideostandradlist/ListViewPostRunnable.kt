/*
 * Moves the shared video surface and the danmaku view into the row at position. Type 0 does this
 * directly; any other type posts a type-0 task and refreshes the row state at once.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.view.ViewGroup

/**
 * Runnable 实现类。
 * type 0：把播放画面与弹幕视图挂到指定位置的条目上；其余：投递 type 0 的任务并刷新条目状态。
 */
class ListViewPostRunnable(private val view: AUIVideoStandardListView, private val position: Int, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> view.run {
                findViewHolder(position)?.let { vh ->
                    val root = vh.rootLayout
                    (textureView?.parent as ViewGroup?)?.removeView(textureView)
                    (danmakuView?.parent as? ViewGroup)?.removeView(danmakuView)
                    root.addView(textureView)
                    danmakuView?.let { root.addView(it) }
                }
            }
            else -> view.run {
                val parent = mRecyclerView
                if (parent != null) {
                    parent.post(ListViewPostRunnable(this, position, 0))
                }
                refreshItemState(position)
            }
        }
    }
}
