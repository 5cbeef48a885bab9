/*
 * Publishes a pending-payment-order response to pendingOrder, overwriting whatever the view model
 * held before.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.main.PendingPaymentOrderDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal fun MainViewModel.collectPendingOrder(resp: BaseResp<PendingPaymentOrderDTO>) {
    pendingOrder.value = resp
}
