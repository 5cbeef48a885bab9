/*
 * Sets the stored user's like on an episode to targetStatus and returns api's interaction
 * response.
 */
package com.belbedor.cgx.viewmodel.drama

import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.likeEpisode(
    episodeId: Long,
    targetStatus: Boolean
): BaseResp<EpisodeInteractionDTO> {
    // The user id comes from the key_userId preference, so callers never pass it.
    val userId = SPUtils.getInstance().getString("key_userId")!!
    return api.setEpisodeLike(episodeId, userId, targetStatus)
}
