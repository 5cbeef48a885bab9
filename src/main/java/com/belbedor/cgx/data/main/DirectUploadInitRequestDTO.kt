package com.belbedor.cgx.data.main

/**
 * 直传初始化请求参数
 * - type：业务类型
 * - fileName：文件名（必填）
 * - fileSize：文件大小（选填）
 * - contentType：类型（选填）
 */
data class DirectUploadInitRequestDTO(
    val contentType: String? = null,
    val fileName: String,
    val fileSize: Long? = null,
    val type: String
)
