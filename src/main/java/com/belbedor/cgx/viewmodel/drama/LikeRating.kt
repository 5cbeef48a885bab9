/*
 * Likes a rating as the user whose id is read from the SPUtils key_userId entry, and returns api's
 * RatingDTO response.
 */
package com.belbedor.cgx.viewmodel.drama

import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.RatingDTO
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.likeRating(ratingId: Long): BaseResp<RatingDTO> {
    val userId = SPUtils.getInstance().getString("key_userId")!!
    return api.likeRating(ratingId, userId)
}
