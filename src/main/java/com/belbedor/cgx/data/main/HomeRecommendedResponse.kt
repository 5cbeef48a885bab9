package com.belbedor.cgx.data.main

/** One cursor page of the recommended feed; nextCursor asks for the following one. */
data class HomeRecommendedResponse(
    val items: List<HomeRecommendedDrama> = emptyList(),
    val nextCursor: String? = null,
    val hasMore: Boolean = false,
)
