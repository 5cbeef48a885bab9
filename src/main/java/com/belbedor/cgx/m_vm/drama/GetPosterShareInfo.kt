/*
 * Fetches poster share data for an episode through api.getEpisodePoster and returns that response
 * unchanged.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PosterShareResultDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getPosterShareInfo(episodeId: Long): BaseResp<PosterShareResultDTO> =
    api.getEpisodePoster(episodeId)
