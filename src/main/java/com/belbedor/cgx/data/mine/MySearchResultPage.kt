/*
 * Holds one page of search results, whose content MySearchResponseDTO.list maps into MineDramaItem
 * rows.
 */
package com.belbedor.cgx.data.mine

/**
 * Every field has a default, so a missing content gives an empty list, not null.
 */
data class MySearchResultPage(
    val content: List<MySearchResultDTO> = emptyList(),
    val empty: Boolean = false,
    val first: Boolean = false,
    val last: Boolean = false,
    val number: Int = 0,
    val numberOfElements: Int = 0,
    val size: Int = 0,
    val totalElements: Long = 0L,
    val totalPages: Int = 0
)
