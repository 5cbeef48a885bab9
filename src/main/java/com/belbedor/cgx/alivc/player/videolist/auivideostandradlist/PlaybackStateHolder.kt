/*
 * Holds one process-wide snapshot of playback: the AliListPlayer instance, which episode and index
 * is current, the position, whether it was playing, the quality, an optional frame bitmap and the
 * episode and drama data. One part of the code can set it and another can read it.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.graphics.Bitmap
import com.aliyun.player.AliListPlayer
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode

/**
 * 播放状态临时持有器，保存播放器实例和当前分集信息。
 */
object PlaybackStateHolder {
    /**
     * 传输状态
     */
    data class TransferState(
        val player: AliListPlayer,
        val dramaId: String,
        val currentEpisodeId: String,
        val currentEpisodeIndex: Int,
        val playbackPositionMs: Long,
        val isPlaying: Boolean,
        val quality: String,
        val timestamp: Long = System.currentTimeMillis(),
        val frameBitmap : Bitmap? =null,
        val currentSourceUuid: String,
        val episodeData : RecommendedEpisode?,
        val dramaData : HomeRecommendedDrama?,
    )

    @Volatile
    var currentState: TransferState? = null
}
