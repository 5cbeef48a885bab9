/*
 * Files a report against a comment and posts every response the request flow emits to
 * contentReport.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

suspend fun DramaViewModel.reportComment(
    commentId: Long,
    reportTypeId: Int,
    description: String,
) {
    val manager = getDramaManager()
    // The request builder takes the comment id last, after the report type and description, unlike
    // this function's own parameter order.
    manager.request(manager.reportCommentRequest(
        reportTypeId,
        description,
        commentId
    )).collect { contentReport.postValue(it) }
}
