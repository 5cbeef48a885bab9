/*
 * Stores a member price list response, unchanged, in the view model's memberPrices field.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.main.MemberPriceDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal fun MainViewModel.handleMemberPrices(resp: BaseResp<List<MemberPriceDTO>>) {
    memberPrices.value = resp
}
