package com.belbedor.cgx.data.main

/**
 * 剧集评论；回复带 parentId（所属根评论）。isLiked and likeCount are vars so a like result can be
 * applied in place.
 */
data class CommentItem(
    val id: Long = 0,
    val episodeId: Long = 0,
    val userId: String = "",
    val username: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val content: String = "",
    val createTime: String = "",
    var likeCount: Int = 0,
    var isLiked: Boolean = false,
    val parentId: Long? = null,
    val replyToNickname: String? = null,
    val replyCount: Int = 0,
    val replies: List<CommentItem> = emptyList(),
) {
    val isTopLevel: Boolean get() = parentId == null
}
