/*
 * Forwards the caller's HashMapNonNull parameters to createWxPayOrder as they are and returns the
 * WxPayInfo reply unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.WxPayInfo
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.HashMapNonNull

class CreateWxPayOrderAction(
    private val manager: MainManager,
    private val param: HashMapNonNull,
) {
    suspend operator fun invoke(): BaseResp<WxPayInfo> {
        return manager.api.createWxPayOrder(param)
    }
}
