/*
 * Sets only the success handler of an episode access-info request, so empty and error results get
 * no handler from this class.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.net.ResultBuilder

internal class AccessInfoParser(
    private val activity: DramaDetailActivity
) : (ResultBuilder<EpisodeAccessInfoDTO>) -> Unit {

    override fun invoke(parseData: ResultBuilder<EpisodeAccessInfoDTO>) {
        parseData.onSuccess = AccessInfoSuccess(activity)
    }
}
