/*
 * Renders message rows: a type label, title, optional content, local time, an unread dot, and
 * reduced alpha for read items. SYSTEM messages differ by showing a system icon and using their
 * own title and content text sizes. Because rows are recycled, every branch sets visibility, text
 * size and alpha for both cases, so no state leaks from a previously bound item.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.MessageItem

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 消息列表适配器（Adapter4 RecyclerView）
 */
class MessageAdapter : BaseQuickAdapter<MessageItem, QuickViewHolder>() {

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MessageItem?) {
        val msg = item ?: return
        // A non-empty msgTypeName wins; otherwise the msgType code maps to a fixed label, and
        // unknown codes get the generic label.
        holder.setText(R.id.tv_msg_type, msg.msgTypeName?.takeIf { it.isNotEmpty() }
            ?: when (msg.msgType) {
                "ORDER" -> "交易消息"
                "MEMBER" -> "会员消息"
                "SYSTEM" -> "系统消息"
                "CONTENT" -> "内容消息"
                "INTERACT" -> "互动消息"
                "ACTIVITY" -> "活动消息"
                else -> "消息"
            })
        val isSystem = msg.msgType == "SYSTEM"
        // 系统图标：系统消息显示，其他隐藏
        holder.getView<View>(R.id.iv_system_icon).visibility = if (isSystem) View.VISIBLE else View.GONE
        val title = msg.title ?: ""
        // 所有消息都显示 title
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = title
        // The textSize setter takes sp; a SYSTEM row gets 13.5 for the title and 11.7 for the
        // content, while other rows get 12 for both.
        val titleSize = if (isSystem) 13.5f else 12f
        val contentSize = if (isSystem) 11.7f else 12f
        tvTitle.textSize = titleSize

        // content（支持所有消息类型，如果有值则显示）
        val content = msg.content
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        // Null or empty content is hidden with GONE, so the row takes no space for it.
        if (!content.isNullOrEmpty()) {
            tvContent.visibility = View.VISIBLE
            tvContent.text = content
            tvContent.textSize = contentSize
        } else {
            tvContent.visibility = View.GONE
        }

        // 时间
        val displayTime = msg.createTime?.let {
            try {
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                input.timeZone = TimeZone.getTimeZone("UTC")
                val date = input.parse(it)
                if (date != null) dateTimeFormat.format(date) else it
            } catch (e: Exception) {
                it
            }
        } ?: ""
        holder.setText(R.id.tv_time, displayTime)
        // 未读红点
        holder.getView<View>(R.id.v_unread_dot).visibility = if (msg.isRead) View.GONE else View.VISIBLE
        // 已读消息淡化
        holder.itemView.alpha = if (msg.isRead) 0.7f else 1.0f
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_message, parent)
    }
}
