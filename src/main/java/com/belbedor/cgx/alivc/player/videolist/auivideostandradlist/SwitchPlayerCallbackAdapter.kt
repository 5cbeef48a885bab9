/*
 * One object implements three listeners and casts owner to whichever type the called method needs:
 * the list player for state changes, the player fragment for page changes and the detail activity
 * for favourites. Calling a method with any other owner throws ClassCastException.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import com.aliyun.player.IPlayer
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment

/**
 * 多接口回调适配器。
 * 根据回调类型把 owner 视为不同对象：播放状态回调时为 [AuiVideoListPlayer]，
 * 切换剧集回调时为 [DramaPlayerFragment]，收藏回调时为 [DramaDetailActivity]。
 * (The Sentry scope and hint branches are left out: they only called Sentry internals.)
 */
class SwitchPlayerCallbackAdapter(private val type: Int, private val owner: Any) : IPlayer.OnStateChangedListener,
    AUIVideoStandardListView.FavorListener,
    AUIVideoStandardListView.PageSelectListener {

    override fun onPageChanged(position: Int, episode: RecommendedEpisode) {
        (owner as DramaPlayerFragment).apply {
            currentIndex = position
            currentEpisode = episode
            // dramasById is keyed by the drama id as a string. Without a hit, currentDrama and the
            // shown drama info stay as they were.
            dramasById[episode.dramaId.toString()]?.also { drama ->
                currentDrama = drama
                binding.auiVideoListView.setDramaInfo(drama)
                getViewModel().fetchEpisodePermissions(drama.id)
            }
            // Example: with loadedCount 10, reaching position 8 or 9 requests the next page once,
            // because isLoadingMore is set before the request.
            if (position >= loadedCount - 2 && hasMore && isLoadingMore.not() && nextCursor != null) {
                isLoadingMore = true
                nextCursor?.also { getViewModel().loadMoreHomeRecommended(it) }
            }
        }
    }

    override fun onFavorChanged(episodeId: Long, favored: Boolean) {
        (owner as DramaDetailActivity).apply {
            // Without a login, the view's favourite state is toggled back and the view model is
            // not called.
            if (ensureLoggedIn().not()) {
                binding.auiVideoListView.toggleFavorite()
            } else {
                viewModel.favoriteDrama(episodeId, favored)
            }
        }
    }

    override fun onStateChanged(state: Int) {
        (owner as AuiVideoListPlayer).apply {
            // isPlaying and setPlaylist both read this stored state.
            playerState = state
            // 状态 4 表示暂停
            listener?.onPausedChanged(state == 4)
        }
    }
}
