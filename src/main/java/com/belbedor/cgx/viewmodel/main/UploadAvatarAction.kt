/*
 * Uploads the image at a local path as a multipart form part named file and returns the
 * ImageUploadResponseDTO reply.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.ImageUploadResponseDTO
import com.belbedor.cgx.net.BaseResp
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadAvatarAction(
    private val imagePath: String,
    private val manager: MainManager,
) {
    suspend operator fun invoke(): BaseResp<ImageUploadResponseDTO> {
        // File does not check the path; a missing file fails only when the body is written.
        val file = File(imagePath)
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The file's name is sent as the part's file name
        val multipart = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return manager.api.uploadAvatar(multipart)
    }
}
