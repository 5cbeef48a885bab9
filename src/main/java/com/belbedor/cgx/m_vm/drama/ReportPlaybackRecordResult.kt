/*
 * Builds a new collector that posts each playback-record response it receives to playRecord, ready
 * to pass to a flow's collect.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PlayRecordDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import kotlinx.coroutines.flow.FlowCollector

fun DramaViewModel.reportPlaybackRecordResult() = FlowCollector<BaseResp<PlayRecordDTO>> {
    playRecord.postValue(it)
}
