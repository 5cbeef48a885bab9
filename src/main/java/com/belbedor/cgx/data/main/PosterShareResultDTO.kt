/*
 * Pairs a poster image URL with a share link, both read from JSON.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class PosterShareResultDTO(
    @SerializedName("posterUrl") val posterUrl: String,
    @SerializedName("shareUrl") val shareUrl: String,
)
