package com.belbedor.cgx.data.main

/** State after a like or favorite request. */
data class EpisodeInteractionDTO(
    val dramaId: Long = 0,
    val episodeId: Long = 0,
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
    val favoriteCount: Int = 0,
    val isFavorited: Boolean = false,
)
