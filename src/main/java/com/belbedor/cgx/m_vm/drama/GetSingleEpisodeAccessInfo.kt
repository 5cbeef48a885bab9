/*
 * Fetches access info for one episode; it returns the same DTO type that getEpisodePermissions
 * returns as map values.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getSingleEpisodeAccessInfo(
    episodeId: Long
): BaseResp<EpisodeAccessInfoDTO> = api.getEpisodeAccessInfo(episodeId)
