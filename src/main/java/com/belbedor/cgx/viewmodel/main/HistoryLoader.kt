/*
 * Loads a status-filtered page of the current user's play history and publishes each response
 * through the history collector.
 */
package com.belbedor.cgx.viewmodel.main

/**
 * 观看历史加载器：分页结果写入 [viewModel.playRecordPage]。
 */
class HistoryLoader(
    private val viewModel: MainViewModel,
    private val page: Int,
    private val size: Int,
    private val status: String,
) {
    suspend fun run() {
        val uid = MainViewModel.getCurrentUserId()
        // The arguments go in this order: page, user id, status, then size.
        viewModel.dramaManager.getUserPlayHistory(page, uid, status, size)
            .collect(HistoryCollector(viewModel))
    }
}
