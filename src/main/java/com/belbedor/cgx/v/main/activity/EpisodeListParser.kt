/*
 * Attaches the success, empty and error handlers to the episode-list request, all bound to the
 * same activity, so each one updates its state and binding.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.net.ResultBuilder

internal class EpisodeListParser(
    private val activity: DramaDetailActivity,
) : (ResultBuilder<HomeRecommendedDrama>) -> Unit {

    override fun invoke(parseData: ResultBuilder<HomeRecommendedDrama>) {
        parseData.onSuccess = EpisodeListSuccess(activity)
        parseData.onEmpty = EpisodeListEmpty(activity)
        parseData.onError = EpisodeListError(activity)
    }
}
