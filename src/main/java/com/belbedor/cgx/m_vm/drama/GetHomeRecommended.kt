/*
 * Loads recommended dramas for the home feed by passing cursor and userId unchanged to
 * api.getHomeRecommendedDramas and returning its response.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.HomeRecommendedResponse
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getHomeRecommended(
    cursor: String,
    userId: String
): BaseResp<HomeRecommendedResponse> =
    api.getHomeRecommendedDramas(
        cursor,
        userId
    )
