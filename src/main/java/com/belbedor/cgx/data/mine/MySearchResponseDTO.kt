package com.belbedor.cgx.data.mine

/**
 * “我的”页搜索返回体。
 */
data class MySearchResponseDTO(
    val favoriteCount: Long = 0L,
    val historyCount: Long = 0L,
    val keyword: String = "",
    val likedCount: Long = 0L,
    val page: MySearchResultPage? = null,
    val type: String = ""
) {
    /** The page's results as list rows. */
    val list: List<MineDramaItem>? get() = page?.content?.map { it.toMineDramaItem() }
}
