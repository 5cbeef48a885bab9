/*
 * Fetches a page of a drama's reviews, with page and size as Long, sending the stored key_userId
 * without a non-null check.
 */
package com.belbedor.cgx.viewmodel.drama

import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.PageRatingDTO
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getDramaReviews(
    dramaId: String,
    page: Long,
    size: Long,
): BaseResp<PageRatingDTO> = api.getDramaReviews(
    dramaId,
    page,
    size,
    SPUtils.getInstance().getString("key_userId"),
)
