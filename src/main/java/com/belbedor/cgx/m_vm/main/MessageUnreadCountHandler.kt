/*
 * Stores an unread message count response, unchanged, in the view model's unreadCount field.
 */
package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.data.main.MessageUnreadCount
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.main.MainViewModel

internal fun MainViewModel.handleMessageUnreadCount(resp: BaseResp<MessageUnreadCount>) {
    unreadCount.value = resp
}
