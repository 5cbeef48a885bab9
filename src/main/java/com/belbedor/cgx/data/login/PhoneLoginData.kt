package com.belbedor.cgx.data.login

/**
 * 手机号登录响应数据：用户信息 + 双 Token 平铺
 *
 * [token] / [refreshToken] 双 Token 认证
 * [tokenExpireSeconds] / [refreshTokenExpireSeconds] Token 过期秒数
 * [trialGrantedOnBind] 绑定时是否赠送试用
 */
data class PhoneLoginData(
    val id: String,
    val username: String,
    val nickname: String?,
    val avatar: String?,
    val phone: String,
    val email: String?,
    val userType: Int,
    val userTypeDesc: String,
    val status: Int,
    val statusDesc: String,
    val isCreator: Boolean,
    val createTime: String,
    val updateTime: String,
    val token: String,
    val refreshToken: String?,
    val tokenExpireSeconds: Int,
    val refreshTokenExpireSeconds: Int?,
    val trialGrantedOnBind: Boolean
)
