/*
 * Likes a comment as the user whose id is stored under key_userId in SPUtils, and returns api's
 * comment response.
 */
package com.belbedor.cgx.viewmodel.drama

import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.likeEpisodeComment(commentId: Long): BaseResp<CommentItem> {
    val userId = SPUtils.getInstance().getString("key_userId")!!
    return api.likeComment(commentId, userId)
}
