/*
 * One entry of ChangePhoneResult.options, holding a code, title and description, all nullable.
 */
package com.belbedor.cgx.data.login

data class PhoneChangeConflictOption(
    val code: String?,
    val title: String?,
    val description: String?
)
