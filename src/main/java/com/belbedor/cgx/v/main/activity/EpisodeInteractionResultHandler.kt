/*
 * Wires the favorite result of an episode interaction call, sending success and error to separate
 * handlers bound to the same activity.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.ResultBuilder

/**
 * 集数互动接口返回处理（收藏结果）
 */
internal class EpisodeInteractionResultHandler(
    private val activity: DramaDetailActivity,
) : (ResultBuilder<EpisodeInteractionDTO>) -> Unit {

    override fun invoke(builder: ResultBuilder<EpisodeInteractionDTO>) {
        builder.onSuccess = FavoriteSuccess(activity)
        builder.onError = FavoriteError(activity)
    }
}
