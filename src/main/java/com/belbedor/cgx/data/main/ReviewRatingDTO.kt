package com.belbedor.cgx.data.main

/** A review in a drama's review list; isLiked and likeCount change in place on a like tap. */
data class ReviewRatingDTO(
    val id: Long = 0,
    val dramaId: Long = 0,
    val userId: String = "",
    val username: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val rating: Int = 0,
    val content: String = "",
    val createTime: String = "",
    val publishTime: String = "",
    var isLiked: Boolean = false,
    var likeCount: Long = 0,
)
