/*
 * Requests a payment for an existing order id through createPayment and returns the
 * CreatePaymentResult as received.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.CreatePaymentResult
import com.belbedor.cgx.net.BaseResp

class CreateAlipayPaymentAction(
    private val manager: MainManager,
    private val orderId: Long,
) {
    suspend operator fun invoke(): BaseResp<CreatePaymentResult> {
        return manager.api.createPayment(orderId)
    }
}
