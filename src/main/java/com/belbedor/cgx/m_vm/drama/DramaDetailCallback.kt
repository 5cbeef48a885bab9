/*
 * Acts as a suspend function object that takes a wrapped response and stores it, wrapper included,
 * in the view model.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

/** 将剧集详情写入 [DramaViewModel.homeRecommendedDrama]。 */
class DramaDetailCallback(private val viewModel: DramaViewModel) :
    suspend (com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.HomeRecommendedDrama>) -> Unit {
    override suspend fun invoke(resp: com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.HomeRecommendedDrama>) {
        // Assigned through value rather than postValue, so the update takes effect at once on the
        // calling thread.
        viewModel.homeRecommendedDrama.value = resp
    }
}
