/*
 * Forwards the poster-share response unchanged by posting it to the view model's posterShareResult
 * holder.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PosterShareResultDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal fun DramaViewModel.onPosterShareInfo(resp: BaseResp<PosterShareResultDTO>) {
    posterShareResult.postValue(resp)
}
