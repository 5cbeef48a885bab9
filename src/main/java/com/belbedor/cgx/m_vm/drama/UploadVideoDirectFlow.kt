/*
 * Uploads a local video file straight to object storage in three steps, exposed as a cold flow of
 * one result. The steps are: ask the server for upload credentials, send the file to storage with
 * them, then report the stored object back to the server. Each step depends on the one before it.
 * Every failure path emits exactly one ErrorResp and stops, so collectors see a single value per
 * collection.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.DirectUploadCompleteRequestDTO
import com.belbedor.cgx.data.main.DirectUploadCompleteResponseDTO
import com.belbedor.cgx.data.main.DirectUploadInitRequestDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.ErrorResp
import com.belbedor.cgx.net.NetError
import com.belbedor.cgx.viewmodel.drama.DramaManager
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadVideoDirectFlow(
    private val filePath: String,
    private val manager: DramaManager,
    private val type: String
) : Flow<BaseResp<DirectUploadCompleteResponseDTO>> {
    /**
     * Nothing is cached, so collecting this flow twice repeats the whole sequence, including a
     * second upload.
     */
    override suspend fun collect(collector: FlowCollector<BaseResp<DirectUploadCompleteResponseDTO>>) {
        val sourceFile = File(filePath)
        if (!sourceFile.exists() || !sourceFile.isFile) {
            collector.emit(ErrorResp(NetError.NET_ERROR))
            return
        }
        val fileName = sourceFile.name
        val fileSize = sourceFile.length()
        // The size is read once here and reused in the completion request, so it describes the
        // file as it was before uploading began.
        val initResp = try {
            manager.api.initDirectUpload(
                DirectUploadInitRequestDTO(
                    contentType = "video/*",
                    fileName = fileName,
                    fileSize = fileSize,
                    type = type
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a network
            // error emission.
            throw e
        } catch (e: Exception) {
            collector.emit(ErrorResp(NetError.NET_ERROR))
            return
        }
        val data = initResp.data
        // Any non-200 code, or a 200 with no data, ends the flow using the server's message, or a
        // fallback message when that is empty.
        if (initResp.code != 200 || data == null) {
            collector.emit(ErrorResp(initResp.code, initResp.msg.ifEmpty { "获取上传凭证失败" }))
            return
        }
        // Every credential field is required for the direct upload to storage.
        if (
            data.endpoint.isNullOrEmpty() ||
            data.bucketName.isNullOrEmpty() ||
            data.objectKey.isNullOrEmpty() ||
            data.verifyToken.isNullOrEmpty() ||
            data.stsAccessKeyId.isNullOrEmpty() ||
            data.stsAccessKeySecret.isNullOrEmpty()
        ) {
            collector.emit(ErrorResp(NetError.NET_ERROR.code, "上传凭证不完整"))
            return
        }
        try {
            val directUpload = manager.uploadToOss(data, sourceFile)
            // The completion call needs the eTag returned by the storage upload, so it must come
            // second. The !! assertions hold because the credential check above rejected null
            // values.
            val response = manager.api.completeDirectUpload(
                DirectUploadCompleteRequestDTO(
                    etag = directUpload.eTag,
                    objectKey = data.objectKey!!,
                    size = fileSize,
                    verifyToken = data.verifyToken!!
                )
            )
            collector.emit(manager.wrapResponse(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            collector.emit(ErrorResp(NetError.NET_ERROR))
        }
    }
}
