/*
 * Asks api for one page of episodes the given user has liked, passing user id, page and size
 * through unchanged.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.mine.EpisodeInteractionPage
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getUserLikedEpisodes(
    userId: String,
    page: Int,
    size: Int
): BaseResp<EpisodeInteractionPage> {
    return api.getLikedEpisodes(userId, page, size)
}
