/*
 * Runs as a suspend block that builds the reviews request from its constructor values and posts
 * each item emitted by the resulting flow.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import kotlinx.coroutines.CoroutineScope

/** 拉取剧评分页并写入 [DramaViewModel.pageRatings]。 */
class DramaReviewsLoader(
    private val viewModel: DramaViewModel,
    private val dramaId: String,
    private val page: Long,
    private val size: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so invoke returns only after the last item is
        // posted.
        viewModel.getDramaManager().toFlow(
            viewModel.getDramaManager().dramaReviewsBlock(dramaId, page, size)
        ).collect { viewModel.pageRatings.postValue(it) }
    }
}
