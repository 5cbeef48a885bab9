/*
 * Posts the episode playback resource response, whole BaseResp wrapper included, into the view
 * model's episodePlaybackResource for anything reading that holder.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodePlaybackResourceDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class FetchEpisodePlaybackUrlsResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<EpisodePlaybackResourceDTO>) {
        viewModel.episodePlaybackResource.postValue(resp)
    }
}
