package ext

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.ResultBuilder

/**
 * Sends the response to one callback of the block: onSuccess for code 0 or 200 with data (a list
 * must be non-empty), onEmpty for a success code without data or with an empty list, onError(code,
 * msg) for any other code.
 */
infix fun <T : Any> BaseResp<T>.parseData(block: ResultBuilder<T>.() -> Unit) {
    val builder = ResultBuilder<T>().apply(block)
    val d = data
    when {
        code != 0 && code != 200 -> builder.onError.invoke(code, msg)
        d == null || (d is Collection<*> && d.isEmpty()) -> builder.onEmpty.invoke()
        else -> builder.onSuccess.invoke(d)
    }
}

@JvmName("parseDataOf")
fun <T : Any> parseData(resp: BaseResp<T>, block: ResultBuilder<T>.() -> Unit) = resp.parseData(block)
