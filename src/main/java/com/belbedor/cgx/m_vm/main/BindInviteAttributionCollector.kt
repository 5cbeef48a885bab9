/*
 * Stores an invite-attribution binding response in inviteAttribution, replacing any earlier value
 * held there.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.mine.InviteAttributionData
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal fun MainViewModel.collectBindInviteAttribution(resp: BaseResp<InviteAttributionData>) {
    inviteAttribution.value = resp
}
