package com.belbedor.cgx.data.main

/** Payment state after closing a payment. */
data class PaymentStatusData(
    val paymentOrderNumber: String? = null,
    val status: String? = null,
    val paid: Boolean = false,
)
