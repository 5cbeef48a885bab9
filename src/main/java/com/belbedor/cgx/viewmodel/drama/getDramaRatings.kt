/*
 * Fetches the ratings data for one drama by its string id through the api.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.DramaRatingsData
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getDramaRatings(
    dramaId: String,
): BaseResp<DramaRatingsData> = api.getDramaRatings(dramaId)
