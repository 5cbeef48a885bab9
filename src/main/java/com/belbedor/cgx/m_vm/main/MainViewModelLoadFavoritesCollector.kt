/*
 * Flow collector that writes each emitted value into the main view model's interactionPage,
 * treating it as a BaseResp of EpisodeInteractionPage.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.mine.EpisodeInteractionPage
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelLoadFavoritesCollector<T>(
    private val model: MainViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the BaseResp class is checked at runtime, so a value of any other type throws
        // ClassCastException here.
        model.interactionPage.value = value as BaseResp<EpisodeInteractionPage>
    }
}
