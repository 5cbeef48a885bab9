/*
 * Pairs a resolution label with a playback URL and its expireAt value; absent keys default.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class PlaybackUrl(
    @SerializedName("resolution") val resolution: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("expireAt") val expireAt: Long = 0
)
