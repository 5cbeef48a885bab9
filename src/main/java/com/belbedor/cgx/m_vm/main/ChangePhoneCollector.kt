/*
 * Hands a phone-change response to the view model by assigning it to changePhoneResult for
 * observers.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.login.ChangePhoneResult
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal fun MainViewModel.collectChangePhone(resp: BaseResp<ChangePhoneResult>) {
    changePhoneResult.value = resp
}
