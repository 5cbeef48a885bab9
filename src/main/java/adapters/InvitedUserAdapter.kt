/*
 * Binds invited-user records into item_invited_user rows: the avatar, a nickname, a creation time
 * and a reached or not-reached status. The nickname falls back to a label built from the invitee
 * id when empty. The time is parsed from a UTC string and shown in the device zone, and the status
 * colour follows validInvite.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.data.mine.InvitedUserItemDTO
import com.belbedor.cgx.utils.loadAvatar

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 已邀用户列表适配器
 */
class InvitedUserAdapter : BaseQuickAdapter<InvitedUserItemDTO, QuickViewHolder>() {

    /**
     * Output formatter reused across binds, while the UTC input parser is created fresh on each
     * bind.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: InvitedUserItemDTO?) {
        item ?: return
        holder.getView<ImageView>(R.id.iv_avatar).loadAvatar(item.inviteeAvatar)
        holder.getView<TextView>(R.id.tv_nickname).text =
            item.inviteeNickname.ifEmpty { "用户${item.inviteeUserId}" }
        // 解析时间
        val timeText = item.createdAt?.takeIf { it.isNotEmpty() }?.let {
            try {
                // Parsing covers only up to seconds, and parse(String) reads a prefix of the text,
                // so trailing characters after the seconds field do not cause a failure.
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                input.timeZone = TimeZone.getTimeZone("UTC")
                // Example: a time of 02:30:00 UTC is shown as 10:30 on a device set to UTC+8.
                val date = input.parse(it)
                if (date != null) dateTimeFormat.format(date) else it
            } catch (e: Exception) {
                // Text that fails to parse is shown as received rather than blanked.
                it
            }
        } ?: ""
        holder.getView<TextView>(R.id.tv_time).text = timeText
        // 邀请状态
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        if (item.validInvite) {
            tvStatus.text = "已达成"
            // toInt is needed because this literal is a Long larger than Int.MAX_VALUE, and the
            // result is an opaque ARGB colour.
            tvStatus.setTextColor(0xFFE65A2E.toInt())
        } else {
            tvStatus.text = "未达成"
            tvStatus.setTextColor(0xFF999999.toInt())
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_invited_user, parent)
    }
}
