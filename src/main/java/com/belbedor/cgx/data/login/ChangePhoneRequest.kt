/*
 * Pairs the new phone number with an SMS code for a phone-change request.
 */
package com.belbedor.cgx.data.login

data class ChangePhoneRequest(
    val newPhone: String,
    val smsCode: String
)
