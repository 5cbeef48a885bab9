package com.belbedor.cgx.data.main

/**
 * 会员购买记录
 */
data class MemberPurchaseRecordDTO(
    val orderId: Long = 0,
    val orderNo: String = "",
    val orderType: Int = 0,
    val orderTypeDesc: String = "",
    val productCode: String? = null,
    val productName: String = "",
    val amount: Double = 0.0,
    val status: Int = 0,
    val statusDesc: String = "",
    val payTime: String? = null,
    val createTime: String = ""
)
