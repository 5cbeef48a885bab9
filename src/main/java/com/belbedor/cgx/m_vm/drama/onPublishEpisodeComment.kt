/*
 * Stores the publish-comment response in commentItem through setValue, where the like handlers use
 * postValue.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal fun DramaViewModel.onPublishEpisodeComment(resp: BaseResp<CommentItem>) {
    commentItem.setValue(resp)
}
