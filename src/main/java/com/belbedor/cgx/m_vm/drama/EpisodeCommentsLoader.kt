/*
 * Suspend block that reads the stored user id, then requests one page of an episode's comments and
 * writes each flow emission into commentPage.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope

/** 拉取剧集评论分页并写入 [DramaViewModel.commentPage]。 */
class EpisodeCommentsLoader(
    private val viewModel: DramaViewModel,
    private val episodeId: Long,
    private val page: Int,
    private val size: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = SPUtils.getInstance().getString("key_userId")
        // The user id goes in with the paging values and a fixed 3, and collect suspends invoke
        // until the flow ends.
        viewModel.getDramaManager().toFlow(
            viewModel.getDramaManager().episodeCommentsBlock(episodeId, page, size, userId, 3)
        ).collect { viewModel.commentPage.value = it }
    }
}
