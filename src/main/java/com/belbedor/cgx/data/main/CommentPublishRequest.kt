package com.belbedor.cgx.data.main

/** A null parentId publishes a root comment. */
data class CommentPublishRequest(val userId: String, val content: String, val parentId: Long? = null)
