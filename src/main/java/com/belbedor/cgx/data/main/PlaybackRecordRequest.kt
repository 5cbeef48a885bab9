package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * Callers must give userId, dramaId and episodeId; counters default to 0 and deviceType to
 * Android.
 */
data class PlaybackRecordRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("dramaId") val dramaId: Long,
    @SerializedName("episodeId") val episodeId: Long,
    @SerializedName("deviceInfo") val deviceInfo: String = "",
    @SerializedName("deviceType") val deviceType: String = "Android",
    @SerializedName("isCompleted") val isCompleted: Int = 0,
    @SerializedName("playDuration") val playDuration: Int = 0,
    @SerializedName("playProgress") val playProgress: Int = 0
)
