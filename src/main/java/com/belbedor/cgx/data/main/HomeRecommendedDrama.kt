package com.belbedor.cgx.data.main

/**
 * A drama of the recommended feed or of the detail call: the feed carries recommendedEpisode, the
 * detail carries episodes.
 */
data class HomeRecommendedDrama(
    val id: Long = 0,
    val title: String = "",
    val description: String = "",
    val coverImage: String = "",
    val tagList: List<String>? = null,
    val totalEpisodes: Int = 0,
    var favoriteCount: Int = 0,
    var isFavorited: Boolean = false,
    val episodes: List<RecommendedEpisode> = emptyList(),
    val recommendedEpisode: RecommendedEpisode? = null,
)
