/*
 * Outcome of a phone change, with success and conflict flags, masked numbers and nullable conflict
 * details.
 */
package com.belbedor.cgx.data.login

data class ChangePhoneResult(
    val success: Boolean,
    val conflict: Boolean,
    val maskedPhone: String?,
    val maskedNewPhone: String?,
    val message: String?,
    val occupiedAccount: PhoneChangeOccupiedAccount?,
    val options: List<PhoneChangeConflictOption>?
)
