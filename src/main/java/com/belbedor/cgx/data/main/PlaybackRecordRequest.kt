package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * Callers must give userId, dramaId and episodeId; counters default to 0 and deviceType to
 * Android. The Kotlin names are the ones PlaybackReportManager builds with; the JSON keys stay.
 */
data class PlaybackRecordRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("dramaId") val dramaId: Long,
    @SerializedName("episodeId") val dramaEpisodesId: Long,
    @SerializedName("deviceInfo") val deviceId: String = "",
    @SerializedName("deviceType") val platform: String = "Android",
    @SerializedName("isCompleted") val isCompleted: Int = 0,
    @SerializedName("playDuration") val durationSeconds: Int = 0,
    @SerializedName("playProgress") val progressSeconds: Int = 0
)
