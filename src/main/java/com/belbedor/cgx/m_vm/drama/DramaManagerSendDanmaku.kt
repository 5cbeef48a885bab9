/*
 * Sends a danmaku to an episode, wrapping its text and show time in one request.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.DanmakuSendRequest
import com.belbedor.cgx.data.main.EpisodeDanmaku
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.sendDanmaku(episodeId: Long, content: String, showTime: Int): BaseResp<EpisodeDanmaku> {
    return api.sendDanmaku(episodeId, DanmakuSendRequest(content, showTime))
}
