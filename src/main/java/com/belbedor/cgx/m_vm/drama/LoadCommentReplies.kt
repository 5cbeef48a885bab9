/*
 * Fetches one page of replies to a comment for the stored user id and hands each emitted response
 * to CommentRepliesResultHandler.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadCommentReplies(
    viewModel: DramaViewModel,
    commentId: Long,
    page: Int,
    size: Int
) {
    val mgr = viewModel.dramaManager
    val userId = SPUtils.getInstance().getString("key_userId")
    // collectLatest suspends this function until the flow completes.
    mgr.getCommentReplies(commentId, page, size, userId).collectLatest {
        CommentRepliesResultHandler(viewModel)(it)
    }
}
