/*
 * Turns the player's playback events into calls on the DramaPlayerFragment's report manager. The
 * watch session is started, its position tracked, and it is paused, resumed or marked complete in
 * step with the player. Rendering start and resume are first checked against the fragment's
 * visibility: when the user cannot see it, playback is paused instead of reported. Other events
 * are ignored, and a null report manager makes each call a no-op.
 */
package com.belbedor.cgx.ui.main.fragment

import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.PlaybackEvent
import com.belbedor.cgx.data.main.RecommendedEpisode

/**
 * 按 [kind] 复用的回调：
 *  - [DramaPlayerFragment] 的播放回调（[AUIVideoStandardListView.PlaybackReportListener]），[target] 为 Fragment；
 *  (the Sentry scope branch is left out: it only called Sentry internals).
 */
class PlaybackEventHandler(
    private val kind: Int,
    private val target: Any
) : AUIVideoStandardListView.PlaybackReportListener {

    override fun onPlaybackEvent(
        event: PlaybackEvent,
        episode: RecommendedEpisode,
        seriesId: Long,
        totalDurationMs: Long,
        positionMs: Long
    ) {
        val fragment = target as DramaPlayerFragment
        when (event) {
            PlaybackEvent.RENDERING_START -> {
                // Rendering can begin while the fragment is off screen. Pausing and returning here
                // means no session is started for unseen playback.
                if (!fragment.isUserVisible) {
                    fragment.binding.auiVideoListView.pausePlayback()
                    return
                }
                fragment.reportManager?.startPlayback(episode, seriesId, totalDurationMs)
            }

            PlaybackEvent.PROGRESS -> {
                // Only the latest position is stored; no report is sent per progress tick here.
                fragment.reportManager?.positionMs = positionMs
            }

            PlaybackEvent.COMPLETION -> {
                fragment.reportManager?.markCompleted()
            }

            PlaybackEvent.PAUSED -> {
                fragment.reportManager?.pause()
            }

            PlaybackEvent.RESUMED -> {
                // Same guard as rendering start, so a resume while hidden is stopped again instead
                // of continuing the session.
                if (!fragment.isUserVisible) {
                    fragment.binding.auiVideoListView.pausePlayback()
                    return
                }
                fragment.reportManager?.resumePlayback()
            }

            else -> {}
        }
    }

}
