package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/** 剧集访问信息。 */
data class EpisodeAccessInfoDTO(
    @SerializedName("canPlay") val canPlay: Boolean? = null,
    @SerializedName("currentMemberLevel") val currentMemberLevel: Long? = null,
    @SerializedName("currentMemberLevelDesc") val currentMemberLevelDesc: String? = null,
    @SerializedName("currentReleaseLineW") val currentReleaseLineW: Long? = null,
    @SerializedName("discountPrice") val discountPrice: Double? = null,
    @SerializedName("isFree") val isFree: Boolean? = null,
    @SerializedName("isMemberOnly") val isMemberOnly: Boolean? = null,
    @SerializedName("isPurchased") val isPurchased: Boolean? = null,
    @SerializedName("maxListedEpisodeNumber") val maxListedEpisodeNumber: Long? = null,
    @SerializedName("maxPlayableEpisodeNumber") val maxPlayableEpisodeNumber: Long? = null,
    @SerializedName("memberLevelRequired") val memberLevelRequired: Long? = null,
    @SerializedName("memberLevelRequiredDesc") val memberLevelRequiredDesc: String? = null,
    @SerializedName("memberTierExclusive") val memberTierExclusive: Boolean? = null,
    @SerializedName("nextUnlockAt") val nextUnlockAt: String? = null,
    @SerializedName("previewListMaxEpisodeNumber") val previewListMaxEpisodeNumber: Long? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("reasonCode") val reasonCode: String? = null,
    @SerializedName("requiredAction") val requiredAction: String? = null,
    @SerializedName("requiredSkuHint") val requiredSkuHint: String? = null,
    @SerializedName("userAdvanceEpisodesK") val userAdvanceEpisodesK: Long? = null,
)
