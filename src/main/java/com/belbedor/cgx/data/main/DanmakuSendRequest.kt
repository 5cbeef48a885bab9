/*
 * Request body for sending a danmaku, with its text content and showTime.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class DanmakuSendRequest(
    @SerializedName("content")
    val content: String,
    @SerializedName("showTime")
    val showTime: Int
)
