/*
 * Posts a response whose data maps string keys to episode access info into the view model's
 * episodeAccessInfoMap, with the wrapper kept.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class FetchEpisodePermissionsResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<Map<String, EpisodeAccessInfoDTO>>) {
        viewModel.episodeAccessInfoMap.postValue(resp)
    }
}
