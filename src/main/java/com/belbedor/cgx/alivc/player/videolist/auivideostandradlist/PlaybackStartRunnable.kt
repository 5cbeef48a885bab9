/*
 * Selects position on the list view, queues the surface reattach, switches the player to that
 * index's source, and sets the row's seek bar maximum to the player duration.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

/**
 * Runnable 实现类。
 * 选中指定位置后切换播放源，并按播放时长设置进度条上限。
 */
class PlaybackStartRunnable(private val view: AUIVideoStandardListView, private val position: Int) : Runnable {
    override fun run() {
        view.run {
            mSelectedPosition = position
            mRecyclerView?.post(ListViewPostRunnable(this, position, 0))
            refreshItemState(position)
            player?.playAt(position)
            val playerDuration = player?.player?.duration ?: 0L
            val holder = findViewHolder(position)
            holder?.seekBar?.max
            // A zero duration, or no player at all, leaves the seek bar maximum unchanged.
            if (playerDuration > 0L) {
                holder?.seekBar?.max = playerDuration.toInt()
            }
        }
    }
}
