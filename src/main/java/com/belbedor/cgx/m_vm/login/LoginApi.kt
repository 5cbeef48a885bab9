package com.belbedor.cgx.m_vm.login

import com.belbedor.cgx.data.login.PhoneLoginData
import com.belbedor.cgx.data.login.SendPhoneCodeData
import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.net.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 登录接口。Paths have no leading slash, like DramaApi's. */
@JvmSuppressWildcards
interface LoginApi {
    @GET("api/users/me")
    suspend fun getCurrentUser(): BaseResp<AuthUserInfo>

    /** {phone, type}: type LOGIN, CHANGE_PHONE or CANCEL_ACCOUNT; data carries the cooldown. */
    @POST("api/auth/sms/send")
    suspend fun sendPhoneCode(@Body body: Map<String, Any>): BaseResp<SendPhoneCodeData>

    /** {phone, code, inviterUserId?} */
    @POST("api/auth/login/phone")
    suspend fun loginByPhone(@Body body: Map<String, Any>): BaseResp<PhoneLoginData>

    @POST("api/auth/wechat/callback")
    suspend fun wechatCallback(@Query("code") code: String): BaseResp<PhoneLoginData>
}
