/*
 * Gson-mapped request body carrying the inviter's invite code.
 */
package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

data class InviteAttributionReq(
    @SerializedName("inviterInviteCode")
    val inviterInviteCode: String
)
