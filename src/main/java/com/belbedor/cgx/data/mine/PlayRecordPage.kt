package com.belbedor.cgx.data.mine

/** Zero-based page of the user's play records. */
data class PlayRecordPage(
    val content: List<MinePlayRecordDTO> = emptyList(),
    val number: Int = 0,
    val size: Int = 0,
    val totalElements: Long = 0,
    val totalPages: Int = 0,
    val first: Boolean = true,
    val last: Boolean = true,
    val empty: Boolean = true,
)
