/*
 * Suspend function object that stores a home-recommended list response in homeRecommendedList.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

class HomeRecommendedCallback(private val viewModel: DramaViewModel) :
    suspend (com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.HomeRecommendedResponse>) -> Unit {
    override suspend fun invoke(resp: com.belbedor.cgx.net.BaseResp<com.belbedor.cgx.data.main.HomeRecommendedResponse>) {
        // Set through value, so the update happens immediately on the calling thread.
        viewModel.homeRecommendedList.value = resp
    }
}
