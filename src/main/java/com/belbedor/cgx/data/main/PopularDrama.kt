/*
 * Holds one popular drama parsed by Gson; since every parameter has a default, keys absent from
 * the JSON keep those defaults.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * isFavorited alone is a var, so its favorite state can change after parsing.
 */
data class PopularDrama(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String = "",
    @SerializedName("coverImage") val coverImage: String? = null,
    @SerializedName("tagList") val tagList: List<String> = emptyList(),
    @SerializedName("badges") val badges: List<String>? = null,
    @SerializedName("hotScore") val hotScore: Double? = null,
    @SerializedName("playCount") val playCount: Long? = null,
    @SerializedName("favoriteCount") val favoriteCount: Long? = null,
    @SerializedName("isFavorited") var isFavorited: Boolean = false,
)
