package com.belbedor.cgx.data.mine

/**
 * “我的”页搜索项。
 */
data class MySearchResultDTO(
    val actionTime: String? = null,
    val badge: String? = null,
    val coverImage: String? = null,
    val dramaId: Long = 0L,
    val dramaTitle: String = "",
    val episodeId: Long? = null,
    val episodeNumber: Long? = null,
    val progressText: String? = null,
    val sourceType: String = ""
) {
    /**
     * 转换成 MineDramaItem。
     */
    fun toMineDramaItem(): MineDramaItem {
        // The search item carries only one episode number, so it fills both currentEpisode and
        // episodeNumber; when it is null, both stay null.
        return MineDramaItem(
            dramaId = dramaId,
            episodeId = episodeId,
            title = dramaTitle,
            coverImage = coverImage,
            currentEpisode = episodeNumber,
            episodeNumber = episodeNumber,
            sourceType = sourceType,
            progressText = progressText,
            badge = badge
        )
    }
}
