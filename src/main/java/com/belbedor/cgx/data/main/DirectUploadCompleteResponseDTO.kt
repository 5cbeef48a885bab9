/*
 * Response to completing a direct upload; every field is nullable and defaults to null, so keys
 * that are absent stay null.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class DirectUploadCompleteResponseDTO(
    @SerializedName("cdnUrl")
    val cdnUrl: String? = null,
    val etag: String? = null,
    val objectKey: String? = null,
    val size: Long? = null,
    val url: String? = null
)
