package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.net.HashMapNonNull

/**
 * 创建支付订单（分发至支付宝/微信）
 */
internal suspend fun MainViewModel.createOrderAction(payType: String, levelId: String) {
    // Both payment channels receive the same parameters.
    val map = HashMapNonNull().apply {
        put("pay_type", payType)
        put("level_id", levelId)
    }
    // Only an exact "alipay" match uses Alipay; anything else goes to WeChat.
    if (payType == "alipay") {
        mainManager.request(createAliPayOrder(mainManager, map))
            .collect { resp -> paymentResult.value = resp }
    } else {
        mainManager.request(createWxPayOrder(mainManager, map))
            .collect { resp -> wxPayInfo.value = resp }
    }
}
