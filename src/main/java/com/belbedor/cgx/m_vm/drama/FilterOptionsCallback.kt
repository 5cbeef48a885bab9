/*
 * Suspend function object that posts a discover-options response, unchanged, to discoverOptions.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

class FilterOptionsCallback(private val viewModel: DramaViewModel) :
    suspend (com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.DiscoverOptionsData>) -> Unit {
    override suspend fun invoke(resp: com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.DiscoverOptionsData>) {
        // postValue lets a background coroutine deliver the result.
        viewModel.discoverOptions.postValue(resp)
    }
}
