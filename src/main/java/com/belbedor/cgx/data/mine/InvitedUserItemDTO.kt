/*
 * Holds one invited user's record as Gson reads it, matching each field to its annotated JSON key.
 */
package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any key absent from
 * the JSON keeps its default.
 */
data class InvitedUserItemDTO(
    @SerializedName("inviteeUserId") val inviteeUserId: Long = 0,
    @SerializedName("inviteeNickname") val inviteeNickname: String = "",
    @SerializedName("inviteeAvatar") val inviteeAvatar: String = "",
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("qualifiedAt") val qualifiedAt: String? = null,
    @SerializedName("validInvite") val validInvite: Boolean = false
)
