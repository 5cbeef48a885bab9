/*
 * Gets a user's favorites count by requesting a one-item first page and reading its total through
 * the collector.
 */
package com.belbedor.cgx.viewmodel.main

import kotlin.jvm.internal.Ref

/**
 * 收藏数量加载器：取 size=1 获取 totalElements 作为收藏数量。
 */
class FavoriteCountLoader(
    private val viewModel: MainViewModel,
    private val uid: String,
    private val favoriteCount: Ref.LongRef,
) {
    suspend fun run() {
        // Any exception is swallowed, so on failure the reference keeps its prior value.
        try {
            viewModel.dramaManager.getUserFavoritedDramas(0, 1, uid)
                .collect(FavoriteCountCollector(favoriteCount))
        } catch (_: Exception) { }
    }
}
