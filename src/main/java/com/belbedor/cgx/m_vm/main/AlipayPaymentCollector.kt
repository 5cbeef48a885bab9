/*
 * Publishes a payment-creation response by assigning it to the view model's createPaymentResult
 * holder for observers.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.main.CreatePaymentResult
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal fun MainViewModel.collectAlipayPayment(resp: BaseResp<CreatePaymentResult>) {
    createPaymentResult.value = resp
}
