/*
 * Adapts the OSS SDK's completion callback to a CompletableDeferred, so a coroutine can await the
 * PutObjectResult or receive the upload failure as an exception.
 */
package com.belbedor.cgx.viewmodel.drama

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlinx.coroutines.CompletableDeferred

/**
 * OSS 上传回调，通过 CompletableDeferred 转换为挂起风格
 */
class OssUploadListener(
    private val continuation: CompletableDeferred<PutObjectResult>
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Completing the deferred resumes whoever awaits it with this result.
     */
    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
        continuation.complete(result)
    }

    override fun onFailure(
        request: PutObjectRequest,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // The client exception is used first, then the service exception; if neither is given, a
        // generic exception still fails the deferred so the awaiting code is not left waiting.
        continuation.completeExceptionally(
            clientException ?: serviceException ?: Exception("OSS upload failed")
        )
    }
}
