/*
 * A close-payment collector that is not a MainViewModel extension, so it cannot change view model
 * state.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.main.PaymentStatusData
import com.belbedor.cgx.net.BaseResp

internal fun collectClosePayment(resp: BaseResp<PaymentStatusData>) {
    // 关闭支付的结果不做处理
}
