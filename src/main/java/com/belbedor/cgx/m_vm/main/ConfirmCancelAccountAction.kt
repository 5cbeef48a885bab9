/*
 * Sends the account-cancellation confirmation through mainManager.request and assigns each
 * collected response to cancelAccountResult.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.CancelAccountConfirmAction
import com.belbedor.cgx.viewmodel.main.MainManager
import com.belbedor.cgx.viewmodel.main.MainViewModel

/**
 * 确认注销账号
 */
internal suspend fun MainViewModel.confirmCancelAccountAction(reason: String) {
    mainManager.request(cancelAccountConfirm(reason, mainManager))
        .collect { resp -> cancelAccountResult.value = resp }
}

/**
 * The lambda defers the work: CancelAccountConfirmAction is built and run only when the manager
 * invokes it, and reason may be null here.
 */
internal fun cancelAccountConfirm(reason: String?, manager: MainManager): suspend () -> BaseResp<*> =
    { CancelAccountConfirmAction(reason, manager)() }
