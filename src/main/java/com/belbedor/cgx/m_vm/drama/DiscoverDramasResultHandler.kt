/*
 * Posts a paged response of discover drama cards into the view model's searchResults, replacing
 * whatever response that holder kept before.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class DiscoverDramasResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<PageDiscoverDramaCard>) {
        viewModel.searchResults.postValue(resp)
    }
}
