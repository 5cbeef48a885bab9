package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

// 邀请相关 DTO

data class InviteInfoDTO(
    @SerializedName("qualifiedInviteCount") val qualifiedInviteCount: Int = 0,
    @SerializedName("inviteUrl") val inviteLink: String = "",
)
