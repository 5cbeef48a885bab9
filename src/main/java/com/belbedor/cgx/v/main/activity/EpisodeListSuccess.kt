/*
 * Applies a loaded drama to the detail screen. It stores the drama on the activity, picks the
 * starting episode from any cached playback record, feeds the list view, and then seeks to the
 * saved position.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.utils.hideView

internal class EpisodeListSuccess(
    private val activity: DramaDetailActivity
) : (HomeRecommendedDrama) -> Unit {

    override fun invoke(it: HomeRecommendedDrama) {
        val activity = this.activity
        activity.dismissLoading()
        hideView(DramaDetailActivity.getBinding(activity).llErrorRetry)
        activity.drama = it
        // The copied list shares its episode objects with the response, so setting each title also
        // changes the drama's own episode list.
        val episodes = it.episodes.toMutableList()
        episodes.forEachIndexed { _, ep ->
            ep.title = it.title
        }
        val cachedPlayer = activity.cachedPlayer
        val restoredPosition = cachedPlayer?.positionMs ?: 0L

        // 有缓存的播放记录时定位到对应剧集，找不到则从第一集开始
        val index = if (cachedPlayer != null) {
            // For example, a cached id "42" that matches the fourth episode gives 3, while no
            // match gives -1, which becomes 0. The cache is cleared so the restore happens only
            // once.
            val foundIndex = episodes.indexOfFirst {
                it.id.toString() == cachedPlayer.episodeId
            }
            (foundIndex).coerceAtLeast(0).also { activity.cachedPlayer = null }
        } else {
            0
        }
        DramaDetailActivity.getBinding(activity).auiVideoListView.setDramaInfo(activity.drama)
        DramaDetailActivity.getBinding(activity).auiVideoListView.setLastWatchPosition(index)
        DramaDetailActivity.getBinding(activity).auiVideoListView.adapter?.showPrimaryAction = false
        DramaDetailActivity.getBinding(activity).auiVideoListView.adapter?.notifyItemChanged(
            DramaDetailActivity.getBinding(
                activity
            ).auiVideoListView.selectedPosition
        )
        DramaDetailActivity.getBinding(activity).auiVideoListView.updateEpisodeList(episodes)
        // The position was read before the cache was cleared. The seek is posted to the view's
        // queue, so it runs after this method and the list update have returned.
        if (restoredPosition > 0) {
            DramaDetailActivity.getBinding(activity).auiVideoListView.post {
                DramaDetailActivity.getBinding(activity).auiVideoListView.player?.player?.seekTo(
                    restoredPosition,
                    AuiVideoListPlayer.DEFAULT_SEEK_MODE,
                )
            }
        }
    }
}
