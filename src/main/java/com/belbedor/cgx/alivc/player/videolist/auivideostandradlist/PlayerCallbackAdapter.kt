package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import com.aliyun.player.IPlayer
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.util.TracingUtils

/**
 * 多接口回调适配器。
 * 根据回调类型把 owner 视为不同对象：
 * Prepared 回调时为 [AuiVideoListPlayer]，点赞回调时为 [DramaPlayerFragment]，
 * Sentry 传播上下文回调时为 [IScope]。
 */
class PlayerCallbackAdapter(private val owner: Any) : IPlayer.OnPreparedListener,
    AUIVideoStandardListView.DanmakuSendListener,
    AUIVideoStandardListView.LikeListener,
    Scope.IWithPropagationContext {
    /**
     * Only valid when owner is an IScope; any other owner throws ClassCastException here.
     */
    override fun accept(context: PropagationContext) {
        TracingUtils.d(owner as IScope,
            context
        )
    }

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
                viewModel.likeEpisode(episodeId, liked)
            }
        }
    }
}
