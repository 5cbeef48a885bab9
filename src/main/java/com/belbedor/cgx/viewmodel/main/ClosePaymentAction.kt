/*
 * Asks the api to close the payment for one order number and returns the resulting payment status
 * unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.PaymentStatusData
import com.belbedor.cgx.net.BaseResp

class ClosePaymentAction(
    private val manager: MainManager,
    private val orderNumber: String,
) {
    suspend operator fun invoke(): BaseResp<PaymentStatusData> {
        return manager.api.closePayment(orderNumber)
    }
}
