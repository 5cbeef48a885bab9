/*
 * Holds login tokens and profile fields; Gson reads shopToken from the JSON key shop_remote_token.
 */
package com.belbedor.cgx.data.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginData(
    val token: String,
    @SerializedName("shop_remote_token")
    val shopToken: String,
    val nickname: String,
    val mobile: String
) : Serializable
