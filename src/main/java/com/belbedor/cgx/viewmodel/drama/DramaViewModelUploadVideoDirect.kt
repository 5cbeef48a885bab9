/*
 * Starts a direct video upload through dramaManager and forwards each emitted response to
 * onResult.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.DirectUploadCompleteResponseDTO
import com.belbedor.cgx.net.BaseResp
import kotlinx.coroutines.flow.collectLatest

/**
 * 视频直传上传，并将结果回调给 onResult。
 */
internal suspend fun DramaViewModel.uploadVideoDirect(
    filePath: String,
    type: String,
    onResult: (BaseResp<DirectUploadCompleteResponseDTO>) -> Unit
) {
    // The call suspends until the upload flow completes, and onResult runs once per emission.
    dramaManager.uploadVideoDirect(filePath, type).collectLatest { onResult(it) }
}
