/*
 * Holds a drama summary that Gson fills from JSON, each property bound to the key of the same
 * name; the cover comes in two fields, tags come as one string plus an optional list, and episodes
 * come under both "episodeList" and "episodes".
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * hotScore alone has no default, so Kotlin callers must always pass it.
 */
data class DramaBrief(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("coverImage") val coverImage: String = "",
    @SerializedName("coverImageUrl") val coverImageUrl: String = "",
    @SerializedName("actors") val actors: String? = null,
    @SerializedName("hotScore") val hotScore: String,
    @SerializedName("totalEpisodes") val totalEpisodes: Int = 0,
    @SerializedName("tags") val tags: String = "",
    @SerializedName("tagList") val tagList: List<String>? = null,
    @SerializedName("isFavorited") val isFavorited: Boolean = false,
    @SerializedName("episodeList") val episodeList: List<RecommendedEpisode> = emptyList(),
    @SerializedName("episodes") val episodes: List<RecommendedEpisode>? = null
)
