/*
 * Request body for submitting a content report, where only the reason type is required.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * reportTypeId is written to JSON as reasonType.
 */
data class ContentReportRequest(
    /** 联系方式 */
    val contact: String? = null,
    /** 详细说明 */
    val description: String? = null,
    /** 证据图片 URL 列表 */
    val materialUrls: List<String>? = null,
    /** 举报原因类型 */
    @SerializedName("reasonType") val reportTypeId: Long
)
