package com.belbedor.cgx.data.main

/** The latest-messages call returns the same items as the message list. */
typealias MessageListItemDTO = MessageItem
