/*
 * Translates between PlaybackStateHolder.currentState and CachedPlayer. Reading cached builds a
 * new CachedPlayer from the holder's TransferState, and writing converts back, with null clearing
 * the slot.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.graphics.Bitmap
import com.aliyun.player.AliListPlayer
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode

/**
 * The detail page's names for [PlaybackStateHolder]'s slot: a player the feed hands over is read
 * here, and one stored here on leaving the detail page goes back to the feed.
 */
object PlayerCache {
    /**
     * The first seven fields follow the TransferState constructor's positional order, and the rest
     * are passed by name.
     */
    data class CachedPlayer(
        val player: AliListPlayer,
        val dramaId: String,
        val currentEpisodeId: String,
        val currentEpisodeIndex: Int,
        val savedPosition: Long,
        val wasPlaying: Boolean,
        val quality: String,
        val currentSourceUuid: String,
        val currentEpisode: RecommendedEpisode?,
        val drama: HomeRecommendedDrama?,
        val frameBitmap: Bitmap? = null,
    ) {
        /**
         * Alternative names that read the same fields.
         */
        val positionMs: Long get() = savedPosition
        val episodeId: String get() = currentEpisodeId

        /**
         * savedPosition and wasPlaying become TransferState's position and playing arguments.
         */
        fun toTransferState() = PlaybackStateHolder.TransferState(
            player, dramaId, currentEpisodeId, currentEpisodeIndex, savedPosition, wasPlaying, quality,
            frameBitmap = frameBitmap, currentSourceUuid = currentSourceUuid, episodeData = currentEpisode, dramaData = drama,
        )
    }

    var cached: CachedPlayer?
        get() = PlaybackStateHolder.currentState?.run {
            // Each read builds a new object, taking playbackPositionMs as savedPosition and
            // isPlaying as wasPlaying.
            CachedPlayer(player, dramaId, currentEpisodeId, currentEpisodeIndex, playbackPositionMs, isPlaying, quality,
                currentSourceUuid, episodeData, dramaData, frameBitmap)
        }
        set(value) { PlaybackStateHolder.currentState = value?.toTransferState() }
}
