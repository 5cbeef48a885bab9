package com.belbedor.cgx.data.main

/**
 * 当前登录用户（users/me）。id is the numeric user id as a string; avatarUrl is preferred over
 * avatar where both are shown.
 */
data class AuthUserInfo(
    val id: String = "",
    val username: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val avatarUrl: String? = null,
    val phone: String? = null,
    val gender: Long? = null,
    val genderDesc: String? = null,
    val inviteCode: String? = null,
    val coin: Long? = null,
    val movieLevel: Int = 0,
    val movieLevelName: String? = null,
    val isMember: Boolean = false,
    val memberEndTime: String? = null,
    val isVip: Boolean? = null,
    val wxBinding: Boolean? = null,
)
