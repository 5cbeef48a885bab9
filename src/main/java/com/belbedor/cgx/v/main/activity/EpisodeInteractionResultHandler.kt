package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.ResultBuilder

/**
 * 集数互动接口返回处理
 */
internal class EpisodeInteractionResultHandler(
    private val activity: DramaDetailActivity,
) : (ResultBuilder<EpisodeInteractionDTO>) -> Unit {

    /**
     * Only assigns the success and error callbacks; nothing is requested here.
     */
    override fun invoke(builder: ResultBuilder<EpisodeInteractionDTO>) {
        builder.onSuccess = EpisodeInteractionSuccess(activity)
        builder.onError = EpisodeInteractionError(activity)
    }
}
