/*
 * Wraps the login endpoints of LoginApi: each method builds its arguments and passes a block that
 * calls the api to the inherited a, so callers get whatever a makes of that result.
 */
package com.belbedor.cgx.m_vm.login

import com.belbedor.cgx.net.BaseManager
import com.belbedor.cgx.net.NetworkApi

class LoginManager(private val api : LoginApi = NetworkApi.a(LoginApi::class.java)) : BaseManager() {

    fun getUserInfo() = a {
        api.getCurrentUser()
    }

    fun sendPhoneCode(phone : String,type: String) = a {
        var map = mapOf<String,Any>(
            "phone" to phone, "type" to type
        )
        api.sendPhoneCode(map)
    }

    fun loginByPhone(phone: String, code: String, inviterUserId: String? = null) = a {
        val params = linkedMapOf<String, Any>(
            "phone" to phone,
            "code"  to code
        )
        // inviterUserId is added only when non-null, so without it the request carries just phone
        // and code, in insertion order.
        if (inviterUserId != null) params["inviterUserId"] = inviterUserId
        api.loginByPhone(params)
    }

    fun wechatCallback(code: String) = a {
        api.wechatCallback(code)
    }

}
