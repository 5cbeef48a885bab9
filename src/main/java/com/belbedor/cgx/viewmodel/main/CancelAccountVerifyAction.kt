package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.EmptyResp

class CancelAccountVerifyAction(
    private val manager: MainManager,
    private val code: String,
) {
    /**
     * A non-zero code is passed back unchanged, so its error details still reach callers.
     */
    suspend operator fun invoke(): BaseResp<*> {
        val resp = manager.api.verifyCancelAccount(mapOf("code" to code))
        // A successful response is replaced by an empty one
        return if (resp.code == 0) EmptyResp<Any>() else resp
    }
}
