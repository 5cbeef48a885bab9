package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * 直传初始化响应数据
 */
data class DirectUploadInitResponseDTO(
    val bucketName: String? = null,
    val domain: String? = null,
    val endpoint: String? = null,
    val expireAt: Long? = null,
    val multipartThresholdBytes: Long? = null,
    val objectKey: String? = null,
    val partSizeBytes: Long? = null,
    val region: String? = null,
    @SerializedName("stsAccessKeyId")
    val stsAccessKeyId: String? = null,
    val stsAccessKeySecret: String? = null,
    val stsExpiration: String? = null,
    val stsSecurityToken: String? = null,
    @SerializedName("uploadUrl")
    val uploadUrl: String? = null,
    val verifyToken: String? = null
)
