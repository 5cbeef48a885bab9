/*
 * Wraps the inviter's invite code in an InviteAttributionReq, sends it through bindReferral and
 * returns the reply unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.InviteAttributionData
import com.belbedor.cgx.data.mine.InviteAttributionReq
import com.belbedor.cgx.net.BaseResp

class BindInviteAttributionAction(
    private val manager: MainManager,
    private val inviterInviteCode: String,
) {
    suspend operator fun invoke(): BaseResp<InviteAttributionData> {
        // The code is sent as given, with no trimming or empty check.
        return manager.api.bindReferral(InviteAttributionReq(inviterInviteCode))
    }
}
