/*
 * Posts the episode interaction response into the view model's episodeInteractionStatus, carrying
 * the whole BaseResp wrapper rather than only its data.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class FavoriteDramaResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<EpisodeInteractionDTO>) {
        viewModel.episodeInteractionStatus.postValue(resp)
    }
}
