/*
 * Result of creating a payment; it implements java.io.Serializable, and paid is its only
 * non-nullable field.
 */
package com.belbedor.cgx.data.main

import java.io.Serializable

data class CreatePaymentResult(
    val paid: Boolean,
    val paymentOrderNumber: String?,
    val orderNo: String?,
    val orderId: Long?,
    val totalAmount: String?,
    val orderString: String?,
    val payChannel: String?,
    val payScene: String?
) : Serializable
