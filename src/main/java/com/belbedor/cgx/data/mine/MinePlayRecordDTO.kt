/*
 * Holds one play-history record as Gson decodes it from JSON. The record covers the drama, the
 * episode, the user and the device, plus playback duration and progress, each in both a raw and a
 * display-text form. Each JSON key is bound through its SerializedName, so a Kotlin property name
 * can differ from its key, as dramaId becomes dramaID.
 */
package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null, and callers must check each value before using it. isCompleted arrives as a
 * number, not a Boolean.
 */
data class MinePlayRecordDTO(
    @SerializedName("categoryImageUrl") val categoryImageURL: String? = null,
    @SerializedName("completionStatusDesc") val completionStatusDesc: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("deviceInfo") val deviceInfo: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("dramaCoverImage") val dramaCoverImage: String? = null,
    @SerializedName("dramaDescription") val dramaDescription: String? = null,
    @SerializedName("dramaId") val dramaID: Long? = null,
    @SerializedName("dramaTitle") val dramaTitle: String? = null,
    @SerializedName("dramaTotalEpisodes") val dramaTotalEpisodes: Long? = null,
    @SerializedName("episodeId") val episodeID: Long? = null,
    @SerializedName("episodeNumber") val episodeNumber: Long? = null,
    @SerializedName("episodeTitle") val episodeTitle: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("isCompleted") val isCompleted: Long? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("playDuration") val playDuration: Long? = null,
    @SerializedName("playDurationText") val playDurationText: String? = null,
    @SerializedName("playProgress") val playProgress: Long? = null,
    @SerializedName("playProgressPercent") val playProgressPercent: Double? = null,
    @SerializedName("playTime") val playTime: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("userId") val userID: String? = null,
    @SerializedName("username") val username: String? = null
)
