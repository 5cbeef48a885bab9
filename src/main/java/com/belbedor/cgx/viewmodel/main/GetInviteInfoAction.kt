/*
 * Fetches invite information with a parameterless getInviteInfo call and returns the reply
 * unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.InviteInfoDTO
import com.belbedor.cgx.net.BaseResp

class GetInviteInfoAction(
    private val manager: MainManager,
) {
    suspend operator fun invoke(): BaseResp<InviteInfoDTO> {
        return manager.api.getInviteInfo()
    }
}
