/*
 * Handles taps in the message center list by marking the tapped message read and opening system
 * notifications for system messages.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.data.main.MessageItem

class MessageItemClickListener(
    private val activity: MessageCenterActivity,
) : BaseQuickAdapter.OnItemClickListener<MessageItem> {
    override fun onClick(adapter: BaseQuickAdapter<MessageItem, *>, view: View, position: Int) {
        // A position with no item ends the handler without doing anything.
        val item = activity.messageAdapter.getItem(position) ?: return
        if (!item.isRead) {
            activity.viewModel.markMessageRead(item.id)
        }
        // Other message types are only marked read and open no screen.
        if (item.msgType == "SYSTEM") {
            activity.startActivity(Intent(activity, SystemNotificationActivity::class.java))
        }
    }
}
