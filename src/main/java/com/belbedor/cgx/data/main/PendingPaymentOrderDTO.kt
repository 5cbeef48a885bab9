package com.belbedor.cgx.data.main

/** An order created unpaid; its orderId is then paid through createPayment. */
data class PendingPaymentOrderDTO(
    val orderId: Long = 0,
    val orderNo: String? = null,
    val productCode: String? = null,
    val amount: Double? = null,
    val status: Int? = null,
)
