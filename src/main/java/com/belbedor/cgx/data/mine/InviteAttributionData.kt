/*
 * Gson-mapped response pairing the invitee and inviter user IDs, with a creation time and a
 * newly-bound flag.
 */
package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

/**
 * Because every field has a default, Kotlin supplies a no-arg constructor.
 */
data class InviteAttributionData(
    @SerializedName("inviteeUserId")
    val inviteeUserId: Int = 0,
    @SerializedName("inviterUserId")
    val inviterUserId: Int = 0,
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("newlyBound")
    val newlyBound: Boolean = false
)
