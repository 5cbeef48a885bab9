/*
 * Sends a report against a single rating through the manager's api, carrying only a description
 * and a report type.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.ContentReportDTO
import com.belbedor.cgx.data.main.ContentReportRequest
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.reportRating(
    reportTypeId: Int,
    description: String,
    ratingId: Long
): BaseResp<ContentReportDTO> {
    // An empty description becomes null, and the Int type id is widened to Long for the request.
    val request = ContentReportRequest(
        description = description.ifEmpty { null },
        reportTypeId = reportTypeId.toLong()
    )
    return api.reportRating(ratingId, request)
}
