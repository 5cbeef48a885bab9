/*
 * Describes one rating read from JSON; it repeats the four fields of RatingCreateRequest and adds
 * ids, a status description, three time strings and like data.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so keys missing from the JSON come through as
 * null; the times stay unparsed strings.
 */
data class RatingDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("dramaId") val dramaId: Long? = null,
    @SerializedName("userId") val userId: Long? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("rating") val rating: Long? = null,
    @SerializedName("status") val status: Long? = null,
    @SerializedName("statusDesc") val statusDesc: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("publishTime") val publishTime: String? = null,
    @SerializedName("isLiked") val isLiked: Boolean? = null,
    @SerializedName("likeCount") val likeCount: Long? = null,
)
