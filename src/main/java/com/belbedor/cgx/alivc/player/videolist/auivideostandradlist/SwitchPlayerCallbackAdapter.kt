package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import com.aliyun.player.IPlayer
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.CaptureStrategy
import io.sentry.util.HintUtils
import kotlin.jvm.internal.Ref

/**
 * 多接口回调适配器。
 * 根据回调类型把 owner 视为不同对象：播放状态回调时为 [AuiVideoListPlayer]，
 * 切换剧集回调时为 [DramaPlayerFragment]，收藏回调时为 [DramaDetailActivity]，
 * 其余为 Sentry 相关回调。
 *
 * @param type 作用域回调中 3=手势监听，其余=回放采集
 */
class SwitchPlayerCallbackAdapter(private val type: Int, private val owner: Any) : IPlayer.OnStateChangedListener,
    AUIVideoStandardListView.FavorListener,
    AUIVideoStandardListView.PageSelectListener,
    ScopeCallback,
    HintUtils.SentryHintFallback {
    /**
     * Only type 3 expects a SentryGestureListener owner. Every other type casts owner to
     * Ref.ObjectRef, so a mismatched owner throws ClassCastException.
     */
    override fun run(scope: IScope) {
        when (type) {
            3 -> SentryGestureListener.d(owner as SentryGestureListener,
                scope)
            else -> CaptureStrategy.Companion.a(
                owner as Ref.ObjectRef<*>,
                scope
            )
        }
    }

    /**
     * The type argument is erased, so this cast only checks that owner is a
     * SentryNullableConsumer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(methodClassPair: Any?, callbackClass: Class<*>?) {
        HintUtils.c(owner as HintUtils.SentryNullableConsumer<Any?>, methodClassPair,
            callbackClass
        )
    }

    /**
     * Index and episode are updated even when the drama is not in dramasById. In that case the
     * drama info and permissions stay as they were.
     */
    override fun onPageChanged(position: Int, episode: RecommendedEpisode) {
        (owner as DramaPlayerFragment).apply {
            currentIndex = position
            currentEpisode = episode
            dramasById[episode.dramaId.toString()]?.also { drama ->
                currentDrama = drama
                binding.auiVideoListView.setDramaInfo(drama)
                viewModel.fetchEpisodePermissions(drama.id)
            }
            // Prefetch threshold: with loadedCount 10, reaching position 8 loads the next page.
            // isLoadingMore is set before the request, so later page changes do not send it again.
            if (position >= loadedCount - 2 && hasMore && isLoadingMore.not() && nextCursor != null) {
                isLoadingMore = true
                nextCursor?.also { viewModel.loadMoreHomeRecommended(it) }
            }
        }
    }

    override fun onFavorChanged(episodeId: Long, favored: Boolean) {
        (owner as DramaDetailActivity).apply {
            // Not logged in: the favourite is toggled again to undo the view's change, and no
            // request is sent.
            if (ensureLoggedIn().not()) {
                binding.auiVideoListView.toggleFavorite()
            } else {
                viewModel.favoriteDrama(episodeId, favored)
            }
        }
    }

    override fun onStateChanged(state: Int) {
        (owner as AuiVideoListPlayer).apply {
            // The state is written before the listener runs, so isPlaying() already reflects it
            // inside the callback.
            playerState = state
            // 状态 4 表示暂停
            listener?.onPausedChanged(state == 4)
        }
    }
}
