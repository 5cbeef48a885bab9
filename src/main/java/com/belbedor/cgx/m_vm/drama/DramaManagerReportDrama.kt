/*
 * Builds a content report for a drama from form input and sends it through the manager's api under
 * that drama's id.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.ContentReportDTO
import com.belbedor.cgx.data.main.ContentReportRequest
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.reportDrama(
    reportTypeId: Int,
    description: String,
    contact: String,
    materialUrls: List<String>,
    dramaId: Long
): BaseResp<ContentReportDTO> {
    // Empty strings and an empty list become null, so a field left blank is sent as absent; for
    // example, contact "" becomes contact = null.
    val request = ContentReportRequest(
        contact = contact.ifEmpty { null },
        description = description.ifEmpty { null },
        materialUrls = materialUrls.ifEmpty { null },
        reportTypeId = reportTypeId.toLong()
    )
    return api.reportDrama(dramaId, request)
}
