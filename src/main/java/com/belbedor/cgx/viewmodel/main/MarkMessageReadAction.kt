/*
 * Marks the message with the given id as read and returns the untyped server reply.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.net.BaseResp

class MarkMessageReadAction(
    private val manager: MainManager,
    private val id: Long,
) {
    suspend operator fun invoke(): BaseResp<*> {
        return manager.api.markMessageRead(id)
    }
}
