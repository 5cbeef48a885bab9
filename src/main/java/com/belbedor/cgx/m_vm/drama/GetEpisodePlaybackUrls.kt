/*
 * Suspends while the manager's api fetches the playback resource for one episode, and returns its
 * BaseResp unchanged.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.EpisodePlaybackResourceDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getEpisodePlaybackUrls(
    episodeId: Long
): BaseResp<EpisodePlaybackResourceDTO> = api.getEpisodePlaybackUrls(episodeId)
