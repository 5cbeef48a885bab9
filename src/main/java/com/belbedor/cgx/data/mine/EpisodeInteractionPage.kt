/*
 * Gson-mapped page of episode interactions, with paging metadata: page number and size, element
 * and page totals, and first, last and empty flags.
 */
package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing content key gives null rather than an empty list.
 */
data class EpisodeInteractionPage(
    @SerializedName("content")
    val content: List<EpisodeInteractionItemDTO>? = null,
    @SerializedName("empty")
    val empty: Boolean? = null,
    @SerializedName("first")
    val first: Boolean? = null,
    @SerializedName("last")
    val last: Boolean? = null,
    @SerializedName("number")
    val number: Long? = null,
    @SerializedName("numberOfElements")
    val numberOfElements: Long? = null,
    @SerializedName("size")
    val size: Long? = null,
    @SerializedName("totalElements")
    val totalElements: Long? = null,
    @SerializedName("totalPages")
    val totalPages: Long? = null
)
