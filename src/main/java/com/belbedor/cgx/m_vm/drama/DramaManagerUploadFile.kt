/*
 * Uploads a local file as a multipart part named "file", with a type string, through the manager's
 * api.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.ImageUploadResponseDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

//文件上传
suspend fun DramaManager.uploadFile(
    filePath: String,
    mimeType: String,
    type: String
): BaseResp<ImageUploadResponseDTO> {
    val file = File(filePath)
    // An unrecognised mime string gives a null media type instead of an error.
    val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
    return api.uploadImage(part, type)
}
