/*
 * Creates or publishes a rating for a drama, attaching the user id that is stored in shared
 * preferences.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.RatingCreateRequest
import com.belbedor.cgx.data.main.RatingDTO
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.saveOrPublishRating(
    dramaId: Long,
    content: String,
    rating: Long?,
    status: Long,
): BaseResp<RatingDTO> {
    // A missing or non-numeric stored id gives null instead of throwing, and the request is still
    // sent.
    val user = SPUtils.getInstance().getString("key_userId").toLongOrNull()
    return api.createRating(dramaId, RatingCreateRequest(content, rating, status, user))
}
