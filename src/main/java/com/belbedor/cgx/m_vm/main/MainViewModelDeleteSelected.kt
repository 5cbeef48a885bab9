/*
 * Runs the batch-remove request through mainManager and stores each emitted result in
 * batchRemoveResult, so the last emission wins.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.mine.MyPageBatchRemoveRequest
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal suspend fun MainViewModel.deleteSelected(request: MyPageBatchRemoveRequest) {
    mainManager.batchRemoveMyItems(request).collect { batchRemoveResult.value = it }
}
