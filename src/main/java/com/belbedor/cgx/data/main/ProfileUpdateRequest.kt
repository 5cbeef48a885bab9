/*
 * Body for a profile edit; every field is optional and defaults to null.
 */
package com.belbedor.cgx.data.main

data class ProfileUpdateRequest(
    val avatar: String? = null,
    val gender: Long? = null,
    val nickname: String? = null,
)
