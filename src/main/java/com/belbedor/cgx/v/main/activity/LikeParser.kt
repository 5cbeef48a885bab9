/*
 * Attaches success and error handlers to a like request, with no empty handler. Both handlers act
 * on the activity's pendingIndex.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.ResultBuilder

internal class LikeParser (
    private val activity: DramaDetailActivity,
) : (ResultBuilder<EpisodeInteractionDTO>) -> Unit {

    override fun invoke(
        parseData: ResultBuilder<EpisodeInteractionDTO>,
    ) {
        parseData.onSuccess = LikeSuccess(activity)
        parseData.onError = LikeError(activity)
    }
}
