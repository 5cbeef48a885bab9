/*
 * Fetches the unread message count in a single parameterless call and returns the
 * MessageUnreadCount reply unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.MessageUnreadCount
import com.belbedor.cgx.net.BaseResp

class GetMessageUnreadCountAction(
    private val manager: MainManager,
) {
    suspend operator fun invoke(): BaseResp<MessageUnreadCount> {
        return manager.api.getUnreadMessageCount()
    }
}
