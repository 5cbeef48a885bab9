package com.belbedor.cgx.data.main

/** Result of a multipart upload. */
data class ImageUploadResponseDTO(
    val url: String? = null,
    val objectKey: String? = null,
    val size: Long? = null,
)
