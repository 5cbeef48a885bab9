/*
 * Wraps one product code in a MemberPendingOrderRequest, sends it through createPendingOrder and
 * returns the pending order data unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.MemberPendingOrderRequest
import com.belbedor.cgx.data.main.PendingPaymentOrderDTO
import com.belbedor.cgx.net.BaseResp

class CreatePendingOrderAction(
    private val manager: MainManager,
    private val productCode: String,
) {
    suspend operator fun invoke(): BaseResp<PendingPaymentOrderDTO> {
        return manager.api.createPendingOrder(MemberPendingOrderRequest(productCode))
    }
}
