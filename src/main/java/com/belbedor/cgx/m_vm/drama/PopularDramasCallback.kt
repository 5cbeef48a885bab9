/*
 * Suspend function object that posts a page of popular drama cards to popularDramas, plus a
 * factory that builds one.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

class PopularDramasCallback(private val viewModel: DramaViewModel) :
    suspend (com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.PageDiscoverDramaCard>) -> Unit {
    override suspend fun invoke(resp: com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.PageDiscoverDramaCard>) {
        // postValue lets a background caller deliver the page.
        viewModel.popularDramas.postValue(resp)
    }
}

/**
 * Returns a new callback bound to the given view model on every call.
 */
fun popularDramasHandler(viewModel: DramaViewModel) = PopularDramasCallback(viewModel)
