package com.belbedor.cgx.data.main

/** 剧集评分概要；userRating/userReview are the current user's own, null when none. */
data class DramaRatingsData(
    val drama: DramaBrief? = null,
    val averageRating: Double = 0.0,
    val ratingCount: Long = 0,
    val userRating: Int? = null,
    val userReview: UserReview? = null,
    val hasWatchedTwoMinutes: Boolean = false,
)
