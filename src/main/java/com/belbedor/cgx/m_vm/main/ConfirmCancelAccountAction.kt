package com.belbedor.cgx.m_vm.main

/**
 * 确认注销账号
 */
internal suspend fun MainViewModel.confirmCancelAccountAction(reason: String) {
    // Suspends until the flow completes, and every emitted response is published in order.
    mainManager.request(cancelAccountConfirm(reason, mainManager))
        .collect { resp -> closePaymentResult.value = resp }
}
