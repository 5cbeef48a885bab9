/*
 * Completes a direct upload: objectKey and verifyToken are required, while etag and size are
 * optional.
 */
package com.belbedor.cgx.data.main

data class DirectUploadCompleteRequestDTO(
    val etag: String? = null,
    val objectKey: String,
    val size: Long? = null,
    val verifyToken: String
)
