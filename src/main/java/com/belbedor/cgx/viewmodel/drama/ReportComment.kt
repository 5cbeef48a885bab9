/*
 * Reports a comment through api, with the report type widened to Long and an optional description.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.ContentReportDTO
import com.belbedor.cgx.data.main.ContentReportRequest
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.reportComment(
    commentId: Long,
    reportTypeId: Int,
    description: String
): BaseResp<ContentReportDTO> {
    return api.reportComment(
        commentId,
        ContentReportRequest(
            description = description.takeIf { it.isNotEmpty() },
            reportTypeId = reportTypeId.toLong(),
        )
    )
}
