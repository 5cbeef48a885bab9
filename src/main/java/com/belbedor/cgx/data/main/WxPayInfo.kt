package com.belbedor.cgx.data.main

/** WeChat Pay request parameters for an order. */
data class WxPayInfo(
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String? = null,
)
