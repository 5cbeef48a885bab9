package com.belbedor.cgx.data.login

/**
 * 发送手机验证码结果
 */
data class SendPhoneCodeData(
    /** 再次发送前的冷却时间 */
    val cooldown: Int
)
