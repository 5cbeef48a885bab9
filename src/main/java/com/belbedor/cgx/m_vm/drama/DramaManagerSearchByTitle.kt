/*
 * Passes a paged search for dramas by title straight to the manager's api.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.searchByTitle(title: String, page: Int, size: Int): BaseResp<PageDiscoverDramaCard> =
    api.searchDramasByTitle(title, page, size)
