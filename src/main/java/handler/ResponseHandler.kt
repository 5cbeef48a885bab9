/*
 * Adapts parseData to an interface callback for callers that can't pass a builder block. handle
 * sends success, empty and error to the callback, and calls nothing when the response is null.
 */
package handler

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.ResultBuilder
import ext.parseData

interface ResponseCallback<T> {
    fun onSuccess(data: T)

    /**
     * Empty and failure do nothing unless overridden, so only onSuccess must be implemented.
     */
    fun onEmpty() {}

    fun onFail(code: Int, msg: String) {}
}

object ResponseHandler {

    /** The callback's data type is the caller's word: the response is not checked against it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> handle(resp: BaseResp<*>?, callback: ResponseCallback<T>) {
        resp?.parseData {
            onSuccess = { callback.onSuccess(it as T) }
            onEmpty = { callback.onEmpty() }
            onError = { code, msg -> callback.onFail(code, msg) }
        }
    }

    /**
     * Both of these simply forward to the parseData extension.
     */
    fun <T : Any> parseData(resp: BaseResp<T>, block: ResultBuilder<T>.() -> Unit) = resp.parseData(block)

    fun <T : Any> handleResponse(resp: BaseResp<T>, block: ResultBuilder<T>.() -> Unit) = resp.parseData(block)
}
