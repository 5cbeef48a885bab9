/*
 * Sends a drama's rating content through the drama manager and posts each emitted response to
 * ratingItem.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

suspend fun DramaViewModel.saveOrPublishRating(
    dramaId: Long,
    content: String,
    rating: Long?,
    status: Long,
) {
    val manager = getDramaManager()
    // A null rating and the status value are passed to the request builder unchanged.
    manager.request(
        manager.saveOrPublishRatingRequest(
            dramaId, content, rating, status
        )
    ).collect { ratingItem.postValue(it) }
}
