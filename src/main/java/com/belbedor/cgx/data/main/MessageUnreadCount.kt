package com.belbedor.cgx.data.main

/** Unread messages of the user; callers read the one number under three names. */
data class MessageUnreadCount(val total: Int? = null) {
    val count: Long? get() = total?.toLong()
    val unreadCount: Int get() = total ?: 0
}
