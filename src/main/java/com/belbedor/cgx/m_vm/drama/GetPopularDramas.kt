/*
 * Fetches one page of popular dramas, passing page and size straight to api.getPopularDramas.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getPopularDramas(page: Int, size: Int): BaseResp<PageDiscoverDramaCard> =
    api.getPopularDramas(page, size)
