/*
 * Fetches one page of invited users, passing page and size straight to listInvitees without range
 * checks.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.InvitedUserPageDTO
import com.belbedor.cgx.net.BaseResp

class GetInviteesAction(
    private val manager: MainManager,
    private val page: Int,
    private val size: Int,
) {
    suspend operator fun invoke(): BaseResp<InvitedUserPageDTO> {
        return manager.api.listInvitees(page, size)
    }
}
