/*
 * Publishes each emitted play-history response, whole, into the view model's play record page
 * state.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.PlayRecordPage
import com.belbedor.cgx.net.BaseResp
import kotlinx.coroutines.flow.FlowCollector

/** 历史加载结果写入 [playRecordPage]。 */
class HistoryCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val resp = value as BaseResp<PlayRecordPage>
        // The full response is stored, not just its data, so a response with null data is also
        // published.
        viewModel.playRecordPage.value = resp
    }
}
