package com.belbedor.cgx.data.main

/** 站内消息；msgType is SYSTEM, CONTENT, INTERACT (and others the server may add). */
data class MessageItem(
    val id: Long = 0,
    val msgType: String? = null,
    val msgTypeName: String? = null,
    val title: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val isRead: Boolean = false,
)
