package com.belbedor.cgx.data.mine

/**
 * 统一的"我的短剧"列表项
 */
data class MineDramaItem(
    val dramaId: Long,
    val episodeId: Long? = null,
    val title: String,
    val coverImage: String?,
    val totalEpisodes: Long = 0,
    val currentEpisode: Long? = null,
    val episodeNumber: Long? = null,
    val isCompleted: Boolean = false,
    val likeCount: Long = 0,
    val actionTime: String? = null,
    val sourceType: String = "",
    val progressText: String? = null,
    val badge: String? = null
)
