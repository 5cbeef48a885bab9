/*
 * Asks api for one page of dramas the given user has favorited, passing user id, page and size
 * through unchanged.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.mine.EpisodeInteractionPage
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getUserFavoritedDramas(
    userId: String,
    page: Int,
    size: Int
): BaseResp<EpisodeInteractionPage> {
    return api.getFavoritedDramas(userId, page, size)
}
