/*
 * Fetches one page of messages, passing the nullable type and read-status filters, page and size
 * straight to listMessages in that order.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.MessagePage
import com.belbedor.cgx.net.BaseResp

class GetMessageListAction(
    private val manager: MainManager,
    private val msgType: String?,
    private val page: Int,
    private val readStatus: Int?,
    private val size: Int,
) {
    suspend operator fun invoke(): BaseResp<MessagePage> {
        return manager.api.listMessages(msgType, page, readStatus, size)
    }
}
