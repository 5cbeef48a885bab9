/*
 * Builds a new collector that posts each report response it receives to contentReport, the same
 * holder the comment and rating reports post to.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.ContentReportDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import kotlinx.coroutines.flow.FlowCollector

fun DramaViewModel.reportDramaResult() = FlowCollector<BaseResp<ContentReportDTO>> {
    contentReport.postValue(it)
}
