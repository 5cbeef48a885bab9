package com.belbedor.cgx.data.main

/** Playback position (ms) of an episode, posted when the detail screen closes. */
data class DramaProgressEvent(val dramaId: Long, val episodeId: Long, val playTime: Long) {
    // The player side reads the position under this name.
    val progressMs: Long get() = playTime
}
