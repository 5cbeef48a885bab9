/*
 * Links an episode id and its drama id to that episode's playback URL list, and any of these may
 * be null.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class EpisodePlaybackResourceDTO(
    @SerializedName("episodeId")
    val episodeId: Long? = null,
    @SerializedName("dramaId")
    val dramaId: Long? = null,
    @SerializedName("playbackUrls")
    val playbackUrls: List<EpisodePlaybackUrlDTO>? = null,
)
