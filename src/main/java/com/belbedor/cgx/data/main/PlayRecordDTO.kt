/*
 * Holds one playback record as Gson reads it from JSON: identifiers, counters and optional drama
 * and episode details. Several JSON keys match the ones PlaybackRecordRequest writes, where
 * playProgress and playDuration are named as seconds, and deviceInfo and deviceType as device id
 * and platform.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson builds
 * instances through it, so keys absent from the JSON keep these defaults.
 */
data class PlayRecordDTO(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("userId") val userId: String = "",
    @SerializedName("dramaId") val dramaId: Long = 0,
    @SerializedName("episodeId") val episodeId: Long = 0,
    @SerializedName("playProgress") val playProgress: Int = 0,
    @SerializedName("isCompleted") val isCompleted: Int = 0,
    @SerializedName("playDuration") val playDuration: Int = 0,
    @SerializedName("dramaCoverImage") val dramaCoverImage: String? = null,
    @SerializedName("dramaTitle") val dramaTitle: String? = null,
    @SerializedName("dramaTotalEpisodes") val dramaTotalEpisodes: Int? = null,
    @SerializedName("episodeNumber") val episodeNumber: Int? = null,
    @SerializedName("episodeTitle") val episodeTitle: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("completionStatusDesc") val completionStatusDesc: String? = null,
    @SerializedName("playProgressPercent") val playProgressPercent: Double? = null,
    @SerializedName("playDurationText") val playDurationText: String? = null,
    @SerializedName("deviceInfo") val deviceInfo: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("categoryImageUrl") val categoryImageUrl: String? = null,
    @SerializedName("dramaDescription") val dramaDescription: String? = null
)
