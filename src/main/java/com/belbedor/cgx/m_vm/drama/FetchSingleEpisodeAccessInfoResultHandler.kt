/*
 * Posts one episode's access info response into episodeAccessInfo, which is kept apart from
 * episodeAccessInfoMap, the holder for a map of them.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class FetchSingleEpisodeAccessInfoResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<EpisodeAccessInfoDTO>) {
        viewModel.episodeAccessInfo.postValue(resp)
    }
}
