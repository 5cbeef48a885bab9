package com.belbedor.cgx.data.main

/** A danmaku; showTime is in seconds from the start of the episode. */
data class EpisodeDanmaku(
    val id: Long = 0,
    val episodeId: Long = 0,
    val userId: String? = null,
    val content: String = "",
    val showTime: Int = 0,
)
