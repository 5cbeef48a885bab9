package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

/**
 * Playback of the selected episode: a report when rendering starts, progress ticks and completion.
 * [watchUrl] is the URL being played.
 */
interface OnPlaybackReportListener {
    fun onAlivcPlaybackReport(playPositionMs: Long, totalDurationMs: Long, watchUrl: String)
    fun onAlivcPlaybackComplete(watchUrl: String)
    fun onAlivcPlaybackProgress(playPositionMs: Long, totalDurationMs: Long, watchUrl: String)
}
