/*
 * Content report record read through Gson; every field is nullable and defaults to null, so JSON
 * keys that are missing stay null.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps targetID and reporterID to the JSON keys targetId and reporterId.
 */
data class ContentReportDTO(
    val id: Long? = null,
    val reasonType: Long? = null,
    val reasonText: String? = null,
    val description: String? = null,
    val contact: String? = null,
    val materialUrls: List<String>? = null,
    val status: Long? = null,
    val targetType: Long? = null,
    @SerializedName("targetId")
    val targetID: Long? = null,
    @SerializedName("reporterId")
    val reporterID: Long? = null,
    val createTime: String? = null
)
