/*
 * Builds the order parameters, picks one of two payment-order requests by pay type, sends it
 * through mainManager and routes the response to a matching view model holder.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.main.WxPayInfo
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.HashMapNonNull
import com.belbedor.cgx.viewmodel.main.CreateAliPayOrderAction
import com.belbedor.cgx.viewmodel.main.CreateWxPayOrderAction
import com.belbedor.cgx.viewmodel.main.MainManager
import com.belbedor.cgx.viewmodel.main.MainViewModel

/**
 * 创建支付订单（分发至支付宝/微信）
 */
internal suspend fun MainViewModel.createOrderAction(payType: String, levelId: String) {
    // Both keys are sent whichever payment type is chosen.
    val map = HashMapNonNull().apply {
        put("pay_type", payType)
        put("level_id", levelId)
    }
    // Only the exact string "alipay" takes this branch; any other value, such as "wechat", goes to
    // the WeChat order.
    if (payType == "alipay") {
        mainManager.request(createAliPayOrder(mainManager, map))
            .collect { resp -> paymentResult.value = resp }
    } else {
        mainManager.request(createWxPayOrder(mainManager, map))
            .collect { resp -> wxPayInfo.value = resp }
    }
}

/**
 * The action is built and invoked only when the returned lambda is called.
 */
internal fun createAliPayOrder(manager: MainManager, param: HashMapNonNull): suspend () -> BaseResp<String> =
    { CreateAliPayOrderAction(manager, param)() }

internal fun createWxPayOrder(manager: MainManager, param: HashMapNonNull): suspend () -> BaseResp<WxPayInfo> =
    { CreateWxPayOrderAction(manager, param)() }
