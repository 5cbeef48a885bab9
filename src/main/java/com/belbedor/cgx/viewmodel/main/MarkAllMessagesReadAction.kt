/*
 * Marks all messages read through markAllMessagesRead, passing the optional message type as given,
 * null included.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.net.BaseResp

class MarkAllMessagesReadAction(
    private val manager: MainManager,
    private val msgType: String?,
) {
    suspend operator fun invoke(): BaseResp<*> {
        return manager.api.markAllMessagesRead(msgType)
    }
}
