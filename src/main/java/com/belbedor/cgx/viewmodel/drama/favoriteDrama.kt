/*
 * Sets a drama's favorite state through the api, sending the stored key_userId.
 */
package com.belbedor.cgx.viewmodel.drama

import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.BaseResp

/**
 * targetStatus is passed through unchanged as the favorite state to set.
 */
suspend fun DramaManager.favoriteDrama(dramaId: Long, targetStatus: Boolean): BaseResp<EpisodeInteractionDTO> =
    api.setDramaFavorite(
        dramaId,
        SPUtils.getInstance().getString("key_userId")!!,
        targetStatus,
    )
