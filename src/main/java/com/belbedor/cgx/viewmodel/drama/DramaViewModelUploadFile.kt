/*
 * Uploads a local file through dramaManager, choosing the media type from type, and passes each
 * emitted response to onResult.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.ImageUploadResponseDTO
import com.belbedor.cgx.net.BaseResp
import kotlinx.coroutines.flow.collectLatest

/**
 * 统一文件上传入口，按类型选择 MIME 类型，并将结果回调给 onResult。
 */
internal suspend fun DramaViewModel.uploadFile(
    type: String,
    filePath: String,
    onResult: (BaseResp<ImageUploadResponseDTO>) -> Unit
) {
    val mediaType = if (type == "report_image") "image/*" else "file/*"
    dramaManager.uploadFile(filePath, mediaType, type).collectLatest { onResult(it) }
}
