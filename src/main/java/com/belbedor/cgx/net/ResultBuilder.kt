/*
 * Holds the success, empty and error callbacks for a result, each a no-op until set; every setter,
 * alias and property here writes one of the same three fields, so the last assignment wins.
 */
package com.belbedor.cgx.net

class ResultBuilder<T> {

    var onSuccess: (T) -> Unit = {}

    var onEmpty: () -> Unit = {}

    var onError: (Int, String) -> Unit = { _, _ -> }

    fun onError(block: (Int, String) -> Unit) {
        onError = block
    }

    // The same setters under the other names callers use.
    fun onSuccess(block: (T) -> Unit) { onSuccess = block }

    fun onEmpty(block: () -> Unit) { onEmpty = block }

    /**
     * JvmName is needed because the onError property already generates a JVM setter with this
     * exact name and parameter type.
     */
    @JvmName("setOnErrorBlock")
    fun setOnError(block: (Int, String) -> Unit) = onError(block)

    fun onFail(block: (Int, String) -> Unit) = onError(block)

    fun onFailed(block: (Int, String) -> Unit) = onError(block)

    var success: (T) -> Unit
        get() = onSuccess
        set(value) { onSuccess = value }

    var failure: (Int, String) -> Unit
        get() = onError
        set(value) { onError = value }
}
