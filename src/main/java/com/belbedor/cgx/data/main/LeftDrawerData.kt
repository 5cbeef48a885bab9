package com.belbedor.cgx.data.main

import com.belbedor.cgx.data.mine.MinePlayRecordDTO

/** What the left drawer shows, loaded in one go; built by the app, not parsed. */
data class LeftDrawerData(
    val messages: List<MessageListItemDTO> = emptyList(),
    val unreadCount: Int = 0,
    val recentPlays: List<MinePlayRecordDTO> = emptyList(),
    val favoriteCount: Long = 0,
    val likeCount: Long = 0,
)
