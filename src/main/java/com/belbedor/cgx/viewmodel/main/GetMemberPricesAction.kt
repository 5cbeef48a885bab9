/*
 * Fetches the member price list in one parameterless call and returns the list reply as received.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.MemberPriceDTO
import com.belbedor.cgx.net.BaseResp

class GetMemberPricesAction(
    private val manager: MainManager,
) {
    suspend operator fun invoke(): BaseResp<List<MemberPriceDTO>> {
        return manager.api.getMemberPrices()
    }
}
