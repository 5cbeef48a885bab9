/*
 * Loads the VIP level list through mainManager and stores each result in vipLevelInfo.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.viewmodel.main.MainViewModel
import common.collectWith

internal suspend fun MainViewModel.loadVipLevelList() {
    mainManager.getVipLevelList().collectWith { vipLevelInfo.value = it }
}
