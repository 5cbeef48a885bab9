/*
 * Sets only the success handler for the bulk episode-permission request, so empty and error
 * results get no handler from this class.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.net.ResultBuilder

internal class PermissionsParser(
    private val activity: DramaDetailActivity,
) : (ResultBuilder<Map<String, EpisodeAccessInfoDTO>>) -> Unit {
    override fun invoke(parseData: ResultBuilder<Map<String, EpisodeAccessInfoDTO>>) {
        parseData.onSuccess = PermissionsSuccess(
            activity,
        )
    }
}
