/*
 * Body for creating a rating, where content, rating, status and userId are all optional and null
 * by default.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class RatingCreateRequest(
    @SerializedName("content") val content: String? = null,
    @SerializedName("rating") val rating: Long? = null,
    @SerializedName("status") val status: Long? = null,
    @SerializedName("userId") val userId: Long? = null,
)
