/*
 * Gets a user's liked-episode count by requesting a one-item first page and reading its total.
 */
package com.belbedor.cgx.viewmodel.main

import kotlin.jvm.internal.Ref

/**
 * 喜欢数量加载器：取 size=1 获取 totalElements 作为喜欢数量。
 */
class LikeCountLoader(
    private val viewModel: MainViewModel,
    private val uid: String,
    private val likeCount: Ref.LongRef,
) {
    suspend fun run() {
        // Exceptions are swallowed, so the reference keeps its prior value.
        try {
            viewModel.dramaManager.getUserLikedEpisodes(0, 1, uid)
                .collect(LikeCountCollector(likeCount))
        } catch (_: Exception) { }
    }
}
