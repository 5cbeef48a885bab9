/*
 * Loads a page of theater dramas through api.getPopularDramasWithSize and forwards a possibly null
 * pageSize as is.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getTheaterList(
    page: Int,
    pageSize: Int?
): BaseResp<PageDiscoverDramaCard> = api.getPopularDramasWithSize(page, pageSize)
