package com.belbedor.cgx.data.main

/** Zero-based page of comments or replies. */
data class CommentPageResponse(
    val content: List<CommentItem> = emptyList(),
    val number: Int = 0,
    val size: Int = 0,
    val totalElements: Long = 0,
    val totalPages: Int = 0,
    val first: Boolean = true,
    val last: Boolean = true,
    val empty: Boolean = true,
)
