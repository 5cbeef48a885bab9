/*
 * Requests update info for a platform and version code, passing each result into appUpdate through
 * collectWith.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.viewmodel.main.MainViewModel
import common.collectWith

internal suspend fun MainViewModel.fetchAppUpdate(platform: String, versionCode: Int) {
    mainManager.getAppUpdate(platform, versionCode).collectWith { appUpdate.value = it }
}
