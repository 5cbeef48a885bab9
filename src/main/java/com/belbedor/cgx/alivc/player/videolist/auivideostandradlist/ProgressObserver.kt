/*
 * Dispatches observed LiveData values by type to a list view, the main activity or the player
 * fragment. The caller must pass a matching owner and value, or the casts throw.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import com.belbedor.cgx.data.main.DramaProgressEvent
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment

/**
 * LiveData 观察者适配器，按 type 把观察到的数据分发给不同的 owner 处理。
 *
 * @param type 0=列表视图互动状态，1=打开主页侧边抽屉，其余=播放进度事件
 */
class ProgressObserver(private val type: Int, private val owner: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (owner as AUIVideoStandardListView).apply { onLikeChanged(value as EpisodeInteractionDTO) }
            1 -> (owner as MainActivity).apply {
                // GravityCompat.START follows layout direction, so in right-to-left layouts the
                // drawer opens from the right.
                binding.dlMainDrawer.openDrawer(GravityCompat.START)
            }
            // 进度事件：与当前剧集一致时跳转到指定进度
            else -> (owner as DramaPlayerFragment).apply {
                val progress = value as DramaProgressEvent
                val currentEpisode = currentEpisode
                // Both the drama id and the episode id must match the current episode. With no
                // current episode, the event is dropped.
                if (currentEpisode?.dramaId == progress.dramaId && currentEpisode?.id == progress.episodeId) {
                    val auiVideoListView = binding.auiVideoListView
                    val progressMs = progress.progressMs
                    // Nothing happens when the list view has no player.
                    auiVideoListView.player?.player?.seekTo(progressMs, AuiVideoListPlayer.DEFAULT_SEEK_MODE)
                }
            }
        }
    }
}
