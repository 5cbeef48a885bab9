/*
 * Masked details of the account in ChangePhoneResult.occupiedAccount; every field may be null.
 */
package com.belbedor.cgx.data.login

data class PhoneChangeOccupiedAccount(
    val maskedNickname: String?,
    val avatarUrl: String?,
    val registerMethod: String?,
    val maskedPhone: String?,
    val lastLoginTime: String?
)
