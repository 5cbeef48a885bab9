/*
 * Publishes one user-info response to both userInfo and profileResult, setting userInfo first.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal fun MainViewModel.handleUserInfo(resp: BaseResp<AuthUserInfo>) {
    userInfo.value = resp
    profileResult.value = resp
}
