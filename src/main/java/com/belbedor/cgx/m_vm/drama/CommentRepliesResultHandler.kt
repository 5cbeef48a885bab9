/*
 * Stores a response holding one page of comment replies in the view model's commentReplyPage by
 * assigning value directly, not by posting it.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.CommentPageResponse
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class CommentRepliesResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<CommentPageResponse>) {
        viewModel.commentReplyPage.value = resp
    }
}
