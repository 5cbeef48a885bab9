package com.belbedor.cgx.net

import com.belbedor.cgx.AppApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

open class BaseManager {

    /**
     * Runs one API call on Dispatchers.IO and emits its response once. A thrown exception becomes
     * ErrorResp(NET_ERROR); code 401 (token expired) sends the user to login on the main thread.
     */
    fun <T : Any> a(block: suspend () -> BaseResp<T>): Flow<BaseResp<T>> = flow {
        val resp = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResp(NetError.NET_ERROR)
        }
        if (resp.code == 401) withContext(Dispatchers.Main) { AppApplication.requireLogin() }
        emit(resp)
    }.flowOn(Dispatchers.IO)

    fun <T : Any> request(block: suspend () -> BaseResp<T>): Flow<BaseResp<T>> = a(block)

    fun <T : Any> toFlow(block: suspend () -> BaseResp<T>): Flow<BaseResp<T>> = a(block)
}
