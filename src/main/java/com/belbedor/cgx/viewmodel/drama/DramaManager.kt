package com.belbedor.cgx.viewmodel.drama

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.data.main.DirectUploadInitResponseDTO
import com.belbedor.cgx.net.BaseManager
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.EmptyResp
import com.belbedor.cgx.net.ErrorResp
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.net.SuccessResp
import kotlinx.coroutines.CompletableDeferred
import java.io.File

class DramaManager : BaseManager() {

    private val api: DramaApi = NetworkApi.a(DramaApi::class.java)

    // ========== 互动相关 API ==========

    fun listDanmakus(episodeId: Long) = a { api.listDanmakus(episodeId) }

    fun sendDanmaku(timeSeconds: Int, episodeId: Long, content: String) = a {
        api.sendDanmaku(
            mutableMapOf(
                "episodeId" to episodeId,
                "content" to content,
                "timeSeconds" to timeSeconds
            )
        )
    }

    fun getUserFavoritedDramas(page: Int, size: Int, userId: String) = a { api.getUserFavoritedDramas(page,size,userId) }

    fun getUserLikedEpisodes(page: Int, size: Int, userId: String) = a { api.getUserLikedEpisodes(page,size,userId) }

    /**
     * Arguments arrive with size last but go to the api with size second; keep this order matching
     * the api signature.
     */
    fun getUserPlayHistory(page: Int,  userId: String, completionStatus: String, size: Int) = a { api.getUserPlayHistory(page,size,userId,completionStatus)}

    fun searchMyItems(page: Int,  userId: String?, keyword: String, type: String, size: Int) = a { api.searchMyItems(page,size,keyword,type,userId)}



    // ==================== 阿里云 OSS ====================

    /**
     * 使用 STS 临时凭证上传文件到阿里云 OSS
     */
    suspend fun uploadToOss(dto: DirectUploadInitResponseDTO, file: File): Unit {
        // Turns the callback upload into a suspend call, which returns only once the listener
        // completes this deferred.
        val deferred = CompletableDeferred<Unit>()
        // Key id and secret must be present or this throws NullPointerException; a missing token
        // is passed as an empty string.
        val credentialProvider = OSSStsTokenCredentialProvider(
            dto.stsAccessKeyId!!,
            dto.stsAccessKeySecret!!,
            dto.stsSecurityToken ?: ""
        )
        val config = ClientConfiguration().apply {
            // 30 * 1000 ms = 30 s for both connect and read; a failed request is retried once.
            connectionTimeout = 30 * 1000
            socketTimeout = 30 * 1000
            maxErrorRetry = 1
        }
        // A new client is built for every upload; endpoint, bucket and object key must all be
        // non-null.
        val oss = OSSClient(AppApplication.instance, dto.endpoint!!, credentialProvider, config)

        val putObjectRequest = PutObjectRequest(dto.bucketName!!, dto.objectKey!!, file.absolutePath)
        oss.asyncPutObject(putObjectRequest, OssUploadListener(deferred))
        return deferred.await()
    }

    /** 成功返回码且有数据转为 SuccessResp,无数据或空列表转为 EmptyResp;其余一律 ErrorResp */
    private fun <T : Any> wrapResponse(resp: BaseResp<T>): BaseResp<T> =
        if (resp.code == 0 || resp.code == 200) {
            when (val data = resp.data) {
                null -> EmptyResp()
                is List<*> -> if (data.isEmpty()) EmptyResp() else SuccessResp(data)
                else -> SuccessResp(data)
            }
        } else ErrorResp(resp.code, resp.msg)
}
