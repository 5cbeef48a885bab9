/*
 * Describes one Gson-parsed playback link, made of a URL, its resolution label and an expireAt
 * number, all nullable.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class EpisodePlaybackUrlDTO(
    @SerializedName("expireAt")
    val expireAt: Long? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
