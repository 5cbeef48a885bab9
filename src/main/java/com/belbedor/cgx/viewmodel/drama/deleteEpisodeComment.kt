/*
 * Deletes a comment through the api, sending the user id stored under key_userId.
 */
package com.belbedor.cgx.viewmodel.drama

import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.deleteEpisodeComment(commentId: Long): BaseResp<*> =
    api.deleteComment(commentId, SPUtils.getInstance().getString("key_userId")!!)
