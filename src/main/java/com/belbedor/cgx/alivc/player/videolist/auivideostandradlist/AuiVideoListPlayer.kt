/*
 * Wraps an AliListPlayer and keeps an episode list aligned with the sources registered on it.
 * setPlaylist registers each episode's URL under a random UUID and keeps it in sourceIds by list
 * index. playAt moves to the source stored for an index, so setPlaylist must run first. While the
 * player is in state 3 or a pending source is set, setPlaylist tries to keep that one source and
 * replace only the rest. The state listener set up at construction writes playerState.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.content.Context
import android.util.SparseArray
import app.callbacks.CompletionCallback
import app.callbacks.ForwardingCallback
import app.callbacks.RenderStartCallback
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.utils.QualityPicker
import listener.EpisodeViewClickListener
import java.util.UUID

class AuiVideoListPlayer(existingPlayer : AliListPlayer) {

    constructor(context: Context) : this(
        AliPlayerFactory.createAliListPlayer(context)
    )

    var player: AliListPlayer? = existingPlayer
    // 播放器状态，3 表示播放中
    var playerState = 0
    var listener: EpisodeViewClickListener? = null
    var pendingPositionMs: Long = 0L
    /**
     * setPlaylist uses the pending ids to choose which entry of the new list keeps
     * pendingSourceId, and it clears all three on every return.
     */
    var pendingSourceId: String? = null
    var pendingEpisodeId: String? = null
    var pendingDramaId: String? = null
    var released = false
    /**
     * Maps each list index in episodes to the source id that was given to addUrl for that episode.
     */
    val sourceIds = SparseArray<String>()
    var episodes: List<RecommendedEpisode> = ArrayList()
    var currentIndex = 0

    init {
        setupListeners()
    }

    fun release() {
        if (released) return
        released = true
        player?.clear()
        player?.stop()
        player?.release()
    }

    fun isPlaying(): Boolean {
        return playerState == 3
    }

    fun setPlaylist(episodeList: ArrayList<RecommendedEpisode>) {
        if (player != null && (playerState == 3 || pendingSourceId != null)) {
            var targetIndex = -1
            var targetSourceId = pendingSourceId
            when {
                // Example: pendingEpisodeId "42" picks the first episode whose id prints as 42. If
                // none matches and pendingDramaId is set, it picks the first episode of that drama
                // instead.
                pendingSourceId != null && pendingEpisodeId != null -> {
                    targetIndex = episodeList.indexOfFirst {
                        it.id.toString() == pendingEpisodeId
                    }
                    if (targetIndex < 0 && pendingDramaId != null) {
                        targetIndex = episodeList.indexOfFirst {
                            it.dramaId.toString() == pendingDramaId
                        }
                    }
                }

                // Otherwise the current episode is found in the new list by its resolved URL, and
                // its old source id is kept.
                currentIndex in episodes.indices -> {
                    val currentUrl = getPlayUrl(episodes[currentIndex])
                    targetSourceId = sourceIds[currentIndex]
                    targetIndex = episodeList.indexOfFirst {
                        getPlayUrl(it) == currentUrl
                    }
                }

                else -> targetSourceId = null
            }
            // 保留当前播放的源，只替换其余的源
            if (targetSourceId != null && targetIndex >= 0) {
                // Example: old index 2 has source "a" and is found at new index 5. Every other old
                // source is removed, 5 maps to "a", currentIndex becomes 5, and every other index
                // gets a new UUID.
                for (i in 0 until sourceIds.size()) {
                    val oldId = sourceIds[i]
                    if (oldId != targetSourceId) {
                        player?.removeSource(oldId)
                    }
                }
                sourceIds.clear()
                episodes = episodeList
                sourceIds.put(targetIndex, targetSourceId)
                currentIndex = targetIndex
                for (i in episodeList.indices) {
                    if (i == targetIndex) continue
                    val sid = UUID.randomUUID().toString()
                    sourceIds.put(i, sid)
                    player?.addUrl(getPlayUrl(episodeList[i]), sid)
                }
                pendingSourceId = null
                pendingEpisodeId = null
                pendingDramaId = null
                return
            }
        }
        // Reached when nothing is playing or pending, or when no source could be kept: the player
        // is cleared and every episode gets a new source.
        player?.clear()
        sourceIds.clear()
        episodes = episodeList
        episodeList.forEachIndexed { index, ep ->
            val sid = UUID.randomUUID().toString()
            sourceIds.put(index, sid)
            val url = getPlayUrl(ep)
            player?.addUrl(url, sid)
        }
        pendingSourceId = null
        pendingEpisodeId = null
        pendingDramaId = null
    }

    fun playAt(index: Int) {
        player?.moveTo(sourceIds[index])
        currentIndex = index
    }

    private fun setupListeners() {
        val p = player ?: return
        p.isLoop = false
        p.scaleMode = DEFAULT_SCALE_MODE
        p.setOnPreparedListener(PlayerCallbackAdapter(this))
        p.setOnRenderingStartListener(RenderStartCallback(this, p))
        p.setOnInfoListener (ForwardingCallback(3, this))
        p.setOnCompletionListener(CompletionCallback(this))
        // Prepared events reach listener through PlayerCallbackAdapter, and
        // SwitchPlayerCallbackAdapter stores each state change in playerState.
        p.setOnStateChangedListener(SwitchPlayerCallbackAdapter(0, this))
    }

    companion object {

        val DEFAULT_SCALE_MODE = IPlayer.ScaleMode.SCALE_ASPECT_FILL
        val DEFAULT_SEEK_MODE = IPlayer.SeekMode.Accurate

        fun getPlayUrl(episode: RecommendedEpisode): String {
            val urls = episode.playbackUrls
            if (urls.isEmpty()) return ""
            // The preference is read again on every call, so a changed setting applies to URLs
            // resolved after the change.
            val savedQuality = SPUtils.getInstance().getString("key_video_quality", "")
            val available = urls.map { it.resolution }
            val best = QualityPicker.selectQuality(savedQuality, available)
            val selectedQuality = urls.firstOrNull { it.resolution == best }
            // If the picked quality matches no entry's resolution, the last URL in the list is
            // used.
            return selectedQuality?.url ?: urls.last().url
        }
    }
}
