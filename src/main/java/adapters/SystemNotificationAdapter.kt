/*
 * Renders message items as notification cards: a type label, title, body, and the creation time
 * split into a month-day date and a 24-hour clock time. Each part parses the same UTC string
 * separately. A missing or unparseable time leaves that field blank rather than showing the raw
 * text. Read items are faded.
 */
package adapters

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.MessageItem

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 系统通知列表适配器（Adapter4 RecyclerView）
 */
class SystemNotificationAdapter : BaseQuickAdapter<MessageItem, QuickViewHolder>() {

    /**
     * No zone is set here, so SimpleDateFormat uses the device default, the same as
     * timeOnlyFormat.
     */
    private val monthDayFormat = SimpleDateFormat("MM月dd日", Locale.getDefault())
    private val timeOnlyFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MessageItem?) {
        val msg = item ?: return
        holder.setText(R.id.tv_type_label, msg.msgTypeName?.takeIf { it.isNotEmpty() }
            ?: when (msg.msgType) {
                "ORDER" -> "交易消息"
                "MEMBER" -> "会员消息"
                "SYSTEM" -> "系统消息"
                "CONTENT" -> "内容消息"
                "INTERACT" -> "互动消息"
                "ACTIVITY" -> "活动消息"
                else -> "消息"
            })
        // 卡片标题
        holder.setText(R.id.tv_card_title, msg.title ?: "")
        // 卡片内容
        holder.setText(R.id.tv_card_body, msg.content ?: "")
        // 日期 "05月19日"
        val date = msg.createTime?.let {
            try {
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                input.timeZone = TimeZone.getTimeZone("UTC")
                val d = input.parse(it)
                // Month and day are each zero-padded to two digits.
                if (d != null) monthDayFormat.format(d) else ""
            } catch (e: Exception) { "" }
        } ?: ""
        holder.setText(R.id.tv_date, date)
        // 时间 "10:28"
        val time24 = msg.createTime?.let {
            try {
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                input.timeZone = TimeZone.getTimeZone("UTC")
                val d = input.parse(it)
                // Example: 02:28:00 UTC shows as 10:28 on a device set to UTC+8.
                if (d != null) timeOnlyFormat.format(d) else ""
            } catch (e: Exception) { "" }
        } ?: ""
        holder.setText(R.id.tv_time_detail, time24)
        // 已读淡化
        holder.itemView.alpha = if (msg.isRead) 0.7f else 1.0f
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_system_notification, parent)
    }
}
