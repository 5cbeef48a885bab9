/*
 * Sends the new phone number and its SMS code together in one map and returns the server's
 * ChangePhoneResult unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.login.ChangePhoneResult
import com.belbedor.cgx.net.BaseResp

class ChangePhoneAction(
    private val manager: MainManager,
    private val newPhone: String,
    private val smsCode: String,
) {
    suspend operator fun invoke(): BaseResp<ChangePhoneResult> {
        return manager.api.changePhone(mapOf("newPhone" to newPhone, "smsCode" to smsCode))
    }
}
