/*
 * Fetches an episode's danmakus from api, passing the nullable startTime and endTime through as
 * they are, null included.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.EpisodeDanmaku
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.listDanmakus(
    episodeId: Long,
    startTime: Int?,
    endTime: Int?
): BaseResp<List<EpisodeDanmaku>> {
    return api.getEpisodeDanmakus(episodeId, startTime, endTime)
}
