/*
 * Files a report against a rating and posts every emitted response to contentReport, which comment
 * reports post to as well.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

suspend fun DramaViewModel.reportRating(
    ratingId: Long,
    reportTypeId: Int,
    description: String,
) {
    val manager = getDramaManager()
    // The rating id goes last to the request builder, and collect suspends until the request flow
    // completes.
    manager.request(
        manager.reportRatingRequest(
            reportTypeId,
            description,
            ratingId
        )
    ).collect { contentReport.postValue(it) }
}
