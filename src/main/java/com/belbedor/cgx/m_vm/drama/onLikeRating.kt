/*
 * Forwards the rating-like response unchanged by posting it to the view model's ratingResult
 * holder.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.RatingDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal fun DramaViewModel.onLikeRating(resp: BaseResp<RatingDTO>) {
    ratingResult.postValue(resp)
}
