/*
 * Builds a form map holding an optional reason, sends the account-cancellation confirmation and
 * turns a success into an empty response.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.EmptyResp

class CancelAccountConfirmAction(
    private val reason: String?,
    private val manager: MainManager,
) {
    suspend operator fun invoke(): BaseResp<*> {
        val requestParam = LinkedHashMap<String, String>().apply {
            // A null reason leaves the map empty, so no reason key is sent at all.
            reason?.let {
                put("reason", it)
            }
        }
        val resp = manager.api.confirmCancelAccount(requestParam)
        // A successful response is replaced by an empty one
        return if (resp.code == 0) EmptyResp<Any>() else resp
    }
}
