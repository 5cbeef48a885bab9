/*
 * Fetches one drama's detail by its string id through the api, returning the response unchanged.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getDramaDetail(dramaId: String): BaseResp<HomeRecommendedDrama> =
    api.getDramaDetail(dramaId)
