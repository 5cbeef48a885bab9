package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

/**
 * 已邀请用户分页 DTO
 */
data class InvitedUserPageDTO(
    @SerializedName("content") val content: List<InvitedUserItemDTO> = emptyList(),
    @SerializedName("last") val last: Boolean = true,
    @SerializedName("totalElements") val totalElements: Long = 0L,
    @SerializedName("totalPages") val totalPages: Int = 0,
    @SerializedName("number") val number: Int = 0,
    @SerializedName("size") val size: Int = 0,
    @SerializedName("empty") val empty: Boolean = true,
    @SerializedName("first") val first: Boolean = true
)
