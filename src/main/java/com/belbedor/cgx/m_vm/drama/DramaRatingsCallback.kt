/*
 * Suspend function object that forwards a ratings response, wrapper included, to dramaRatings.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

class DramaRatingsCallback(private val viewModel: DramaViewModel) :
    suspend (com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.DramaRatingsData>) -> Unit {
    override suspend fun invoke(resp: com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.DramaRatingsData>) {
        // postValue lets a background coroutine deliver the result.
        viewModel.dramaRatings.postValue(resp)
    }
}
