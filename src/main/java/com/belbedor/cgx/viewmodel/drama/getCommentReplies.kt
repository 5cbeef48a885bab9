/*
 * Fetches a page of replies to a comment; the caller supplies userId rather than reading it from
 * SPUtils.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.CommentPageResponse
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getCommentReplies(
    commentId: Long,
    page: Int,
    size: Int,
    userId: String,
): BaseResp<CommentPageResponse> =
    api.getCommentReplies(commentId, page, size, userId)
