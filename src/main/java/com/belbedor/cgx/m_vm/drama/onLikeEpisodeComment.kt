/*
 * Forwards the comment-like response unchanged by posting it to the view model's commentReplyItem
 * holder.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal fun DramaViewModel.onLikeEpisodeComment(resp: BaseResp<CommentItem>) {
    commentReplyItem.postValue(resp)
}
