package com.belbedor.cgx.data.main

/** State after a like or favorite request. */
data class EpisodeInteractionDTO(
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
    val favoriteCount: Int = 0,
    val isFavorited: Boolean = false,
)
