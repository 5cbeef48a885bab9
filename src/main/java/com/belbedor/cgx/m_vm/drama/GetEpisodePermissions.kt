/*
 * Fetches access info for a drama's episodes in one batch call and returns the String-keyed map
 * from api.getBatchEpisodeAccessInfo as is.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getEpisodePermissions(
    dramaId: Long
): BaseResp<Map<String, EpisodeAccessInfoDTO>> = api.getBatchEpisodeAccessInfo(dramaId)
