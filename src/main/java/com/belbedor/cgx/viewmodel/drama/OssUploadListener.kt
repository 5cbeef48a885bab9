package com.belbedor.cgx.viewmodel.drama

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import kotlinx.coroutines.CompletableDeferred
import x.f_2
import x.g_2

/**
 * OSS 上传回调，通过 CompletableDeferred 转换为挂起风格
 */
class OssUploadListener(
    private val continuation: CompletableDeferred<g_2>
) : OSSCompletedCallback<f_2, g_2> {
    override fun onSuccess(request: f_2, result: g_2) {
        continuation.complete(result)
    }

    override fun onFailure(
        request: f_2,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // A client error takes precedence over a service error. With neither, a generic exception
        // still completes the deferred.
        continuation.completeExceptionally(
            clientException ?: serviceException ?: Exception("OSS upload failed")
        )
    }
}
