package com.belbedor.cgx.data.main

/** The "expand N more replies" row under a root comment. */
data class ExpandMoreItem(val count: Int, val rootCommentId: Long)
