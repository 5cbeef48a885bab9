package com.belbedor.cgx.net

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: code, msg and the payload. The subclasses below are built by the app
 * itself; Gson fills this class through its no-arg constructor. msg is never null: an absent or
 * null "msg" reads as "".
 */
open class BaseResp<out T : Any>(val code: Int = 0, msg: String? = "", val data: T? = null) {
    @SerializedName("msg") private val rawMsg: String? = msg
    val msg: String get() = rawMsg ?: ""
}

class SuccessResp<out T : Any>(data: T) : BaseResp<T>(0, "", data)

class EmptyResp<out T : Any> : BaseResp<T>(0, "", null)

class ErrorResp<out T : Any>(code: Int, msg: String) : BaseResp<T>(code, msg, null) {
    constructor(error: NetError) : this(error.code, error.msg)
}

enum class NetError(val code: Int, val msg: String) {
    NET_ERROR(-1, "网络异常，请稍后重试")
}

/** Request parameters: String keys, values never null. */
class HashMapNonNull : HashMap<String, Any>()
