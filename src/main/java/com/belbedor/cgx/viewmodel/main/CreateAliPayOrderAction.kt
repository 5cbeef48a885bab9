/*
 * Passes the caller's HashMapNonNull parameters to createMovieLevelOrder as they are and returns
 * the server's string result.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.HashMapNonNull

class CreateAliPayOrderAction(
    private val manager: MainManager,
    private val param: HashMapNonNull,
) {
    suspend operator fun invoke(): BaseResp<String> {
        return manager.api.createMovieLevelOrder(param)
    }
}
