/*
 * Posts a comment on an episode by packing the stored key_userId, the content and parentId into a
 * CommentPublishRequest.
 */
package com.belbedor.cgx.viewmodel.drama

import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.data.main.CommentPublishRequest
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.publishEpisodeComment(
    episodeId: Long,
    content: String,
    parentId: Long?
): BaseResp<CommentItem> {
    val userId = SPUtils.getInstance().getString("key_userId")!!
    // A null parentId goes into the request unchanged.
    return api.publishComment(episodeId, CommentPublishRequest(userId, content, parentId))
}
