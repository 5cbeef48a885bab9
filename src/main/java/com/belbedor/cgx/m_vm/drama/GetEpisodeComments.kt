/*
 * Suspending pass-through that fetches one page of an episode's comments, handing all five
 * arguments to api.getEpisodeComments unchanged and in order.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.CommentPageResponse
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getEpisodeComments(
    episodeId: Long,
    page: Int,
    size: Int,
    userId: String,
    replyPreviewSize: Int
): BaseResp<CommentPageResponse> =
    api.getEpisodeComments(
        episodeId,
        page,
        size,
        userId,
        replyPreviewSize
    )
