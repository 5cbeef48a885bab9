/*
 * Fetches a page of popular dramas and collects the manager's flow into this view model's handler.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import flowutils.FlowUtils

internal suspend fun DramaViewModel.getPopularDramas(page: Int, size: Int) {
    val dramaManager = getDramaManager()
    FlowUtils.collectFlow(dramaManager.getPopularDramas(page, size), popularDramasHandler(this))
}
