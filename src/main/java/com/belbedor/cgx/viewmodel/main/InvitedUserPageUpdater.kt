/*
 * Writes an invited-user page response into the view model's invited user page state, replacing
 * any earlier value.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.InvitedUserPageDTO
import com.belbedor.cgx.net.BaseResp

/**
 * 邀请用户分页数据写入 [MainViewModel.invitedUserPage]，供 [MainViewModel.loadInvitees] 使用。
 */
class InvitedUserPageUpdater(
    private val viewModel: MainViewModel,
) {
    suspend fun update(resp: BaseResp<InvitedUserPageDTO>) {
        viewModel.invitedUserPage.value = resp
    }
}
