/*
 * Forwards the episode-like response unchanged by posting it to the view model's
 * episodeInteraction holder.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal fun DramaViewModel.onLikeEpisode(resp: BaseResp<EpisodeInteractionDTO>) {
    episodeInteraction.postValue(resp)
}
