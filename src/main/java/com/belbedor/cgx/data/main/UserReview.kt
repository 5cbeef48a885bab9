package com.belbedor.cgx.data.main

/** The current user's own rating of a drama. */
data class UserReview(val id: Long? = null, val rating: Int = 0, val content: String = "")
