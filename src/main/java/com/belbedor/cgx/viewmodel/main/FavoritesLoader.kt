/*
 * Loads one page of the current user's favorites and hands each emitted response to the view
 * model's favorites collector.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.m_vm.main.MainViewModelLoadFavoritesCollector

/**
 * 收藏列表加载器：按页获取当前用户的收藏，结果交给 [MainViewModelLoadFavoritesCollector]。
 */
class FavoritesLoader(
    private val viewModel: MainViewModel,
    private val page: Int,
    private val size: Int,
) {
    suspend fun run() {
        val uid = MainViewModel.getCurrentUserId()
        // Exceptions are not caught here, so they reach the caller.
        viewModel.dramaManager.getUserFavoritedDramas(page, size, uid)
            .collect(MainViewModelLoadFavoritesCollector(viewModel))
    }
}
