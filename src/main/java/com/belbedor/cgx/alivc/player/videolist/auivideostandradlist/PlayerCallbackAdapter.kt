package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import com.aliyun.player.IPlayer
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment

/**
 * 多接口回调适配器。
 * 根据回调类型把 owner 视为不同对象：
 * Prepared 回调时为 [AuiVideoListPlayer]，点赞回调时为 [DramaPlayerFragment]。
 * (The Sentry propagation-context and danmaku branches are left out: the one called a Sentry
 * internal, the other had no body.)
 */
class PlayerCallbackAdapter(private val owner: Any) : IPlayer.OnPreparedListener,
    AUIVideoStandardListView.LikeListener {
    /**
     * Requires owner to be an AuiVideoListPlayer; with a null listener the event is dropped.
     */
    override fun onPrepared() {
        (owner as AuiVideoListPlayer).run { listener?.onPrepared() }
    }

    override fun onLikeChanged(position: Int, liked: Boolean, episodeId: Long) {
        (owner as DramaPlayerFragment).apply {
            // Not logged in: the like at this position is toggled again to undo the view's change,
            // and no request is sent.
            if (checkLogin().not()) {
                binding.auiVideoListView.toggleLike(position)
            } else {
                // The position is recorded before the request is issued.
                likePosition = position
                getViewModel().likeEpisode(episodeId, liked)
            }
        }
    }
}
