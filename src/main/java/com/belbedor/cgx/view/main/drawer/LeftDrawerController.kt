/*
 * Drives the left drawer. On construction it fills the profile header from the cached user, wires
 * the header rows, asks the view model for drawer data and observes two LiveData streams. Each
 * non-null drawer-data value rebuilds the message and play-history lists, inflating one item view
 * per entry. Each user-info value is stored on AppApplication, redraws the header and reloads the
 * drawer data. Every click listener receives the controller itself.
 */
package com.belbedor.cgx.view.main.drawer

import app.ui.actions.PageClickListener as FavoriteClickListener
import app.ui.actions.ActionClickListener as MessageClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.drama.ui.ActivityClickListener as MainClickListener
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.VideoListClickListener
import com.belbedor.cgx.data.main.LeftDrawerData
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.loadAvatar
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.ui.main.activity.ClickHandler
import com.belbedor.cgx.ui.main.dialog.ChapterDetailClickListener
import com.belbedor.cgx.ui.main.dialog.MessageCenterClickListener
import app.listener.ViewClickDispatcher as ChapterClickListener
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 左侧 Drawer 视图控制器
 */
class LeftDrawerController(
    val rootView: View,
    val viewModel: MainViewModel,
    lifecycleOwner: LifecycleOwner,
    val onClose: () -> Unit
) {
    // The names the drawer click listeners use for the view model and the close callback.
    val host get() = viewModel
    val closeDrawer get() = onClose

    // 用户信息视图
    private val avatarView: ImageView = rootView.findViewById(R.id.iv_avatar)
    private val nicknameView: TextView = rootView.findViewById(R.id.tv_nickname)
    private val loginHintView: TextView = rootView.findViewById(R.id.tv_login_hint)

    // 动态列表视图
    private val messageSection: ViewGroup = rootView.findViewById(R.id.ll_message_section)
    private val viewMoreView: TextView = rootView.findViewById(R.id.tv_more)
    private val noMessageView: TextView = rootView.findViewById(R.id.tv_no_message)
    private val historyContainer: ViewGroup = rootView.findViewById(R.id.ll_history_container)
    private val noHistoryView: TextView = rootView.findViewById(R.id.tv_no_history)
    private val favoritesRow: ViewGroup = rootView.findViewById(R.id.ll_favorites_row)
    private val likesRow: ViewGroup = rootView.findViewById(R.id.ll_likes_row)
    private val likeBadge: View = rootView.findViewById(R.id.iv_like_badge)

    /**
     * Shows month, day and local time with no year. Paired with serverTimeFormat below, a server
     * value of 12:00:00 UTC appears as 20:00 on a device set to UTC+8.
     */
    private val displayTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }
    /**
     * Reads server timestamps as UTC. DateFormat.parse(String) may stop before the end of the
     * text, so a trailing fraction or zone suffix alone does not make parsing fail.
     */
    private val serverTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * The header is drawn first from whatever user is already cached on AppApplication. Loading is
     * requested before observing because a LiveData observer still receives the latest value once
     * the owner is started.
     */
    init {
        // 设置用户信息
        updateUserInfo()

        // 点击查看全部
        viewMoreView.setOnClickListener { MessageClickListener(5, this).onClick(it) }

        // 收藏
        favoritesRow.setOnClickListener { FavoriteClickListener(6, this).onClick(it) }

        // 喜欢
        likesRow.setOnClickListener { ClickHandler(4, this).onClick(it) }

        // 加载动态数据
        viewModel.loadLeftDrawerData()

        // 观察动态数据
        viewModel.leftDrawerData.observe(lifecycleOwner) { data ->
            data?.let { updateDynamicList(it) }
        }

        // 监听用户信息变化
        viewModel.userInfo.observe(lifecycleOwner) { response ->
            response.data?.let {
                // updateUserInfo reads only AppApplication.userInfo, so caching the user here lets
                // it take the logged-in branch. A response with null data changes nothing.
                AppApplication.userInfo = it
                updateUserInfo()
                // The drawer's lists need the user id, which is often unknown when the drawer is built.
                viewModel.loadLeftDrawerData()
            }
        }
    }

    /**
     * Picks one of three header states: a cached user, a stored token with no user yet, or
     * neither. Each branch sets a fresh avatar click listener that replaces the previous one.
     */
    private fun updateUserInfo() {
        val currentUser = AppApplication.userInfo
        when {
            currentUser != null -> {
                // 已登录，显示用户信息
                nicknameView.visibility = View.VISIBLE
                loginHintView.visibility = View.GONE
                // An empty nickname falls back to the username.
                nicknameView.text = currentUser.nickname.ifEmpty { currentUser.username }
                // The fallback applies only when avatarUrl is null; an empty avatarUrl is passed
                // to loadAvatar unchanged.
                val avatarUrl = currentUser.avatarUrl ?: currentUser.avatar
                avatarView.loadAvatar(avatarUrl)
                avatarView.setOnClickListener { MainClickListener(8, this).onClick(it) }
            }
            // A non-empty key_token with no cached user keeps both the nickname and the login hint
            // hidden until the userInfo observer calls back.
            !SPUtils.getInstance().getString("key_token").isNullOrEmpty() -> {
                // 有 token 但用户信息未刷新，暂时隐藏昵称
                nicknameView.visibility = View.GONE
                loginHintView.visibility = View.GONE
                // 初始化默认头像
                avatarView.setImageResource(R.drawable.ic_public_avatar_error)
                avatarView.setOnClickListener { ChapterClickListener(8, this).onClick(it) }
            }
            else -> {
                // 未登录
                nicknameView.visibility = View.GONE
                loginHintView.visibility = View.VISIBLE
                avatarView.setImageResource(R.drawable.ic_public_avatar_error)
                avatarView.setOnClickListener { VideoListClickListener(5, this).onClick(it) }
            }
        }
    }

    /**
     * Rebuilds both lists from one LeftDrawerData snapshot. Repeated calls do not stack items,
     * because old message rows and history items are removed before refilling.
     */
    private fun updateDynamicList(data: LeftDrawerData) {
        // 更新消息列表
        // 清除旧的消息项（保留 noMessageView）
        for (i in messageSection.childCount - 1 downTo 0) {
            val child = messageSection.getChildAt(i)
            // Walking from the last index down keeps the remaining indices valid after each
            // removeViewAt. Only the empty-message placeholder survives.
            if (child.id != R.id.tv_no_message) {
                messageSection.removeViewAt(i)
            }
        }
        if (data.messages.isNotEmpty()) {
            messageSection.visibility = View.VISIBLE
            noMessageView.visibility = View.GONE

            // 在消息区域添加消息项
            val messageList = data.messages
            val context = rootView.context

            // 添加新消息项
            messageList.forEach { message ->
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_drawer_message, messageSection, false)

                val titleView = itemView.findViewById<TextView>(R.id.tv_message_title)
                val timeView = itemView.findViewById<TextView>(R.id.tv_message_time)

                // The title falls back to content, then to an empty string when both are null.
                titleView.text = message.title ?: message.content ?: ""

                // 格式化消息时间，解析失败时显示原始时间
                val rawTime = message.createTime
                // A null or empty time shows nothing. An unparsable value throws into the catch
                // and shows the raw text, as a null parse result also does.
                val displayTime = if (rawTime.isNullOrEmpty()) {
                    ""
                } else {
                    try {
                        serverTimeFormat.parse(rawTime)?.let { displayTimeFormat.format(it) } ?: rawTime
                    } catch (e: Exception) {
                        rawTime
                    }
                }
                timeView.text = displayTime

                // A new listener is built on every click, holding the controller and the inflating
                // context.
                itemView.setOnClickListener { MessageCenterClickListener(1, this, context).onClick(it) }
                messageSection.addView(itemView)
            }
        } else {
            // The section stays visible in both branches; with no messages, only the placeholder
            // text shows.
            messageSection.visibility = View.VISIBLE
            noMessageView.visibility = View.VISIBLE
        }

        // 更新看过
        if (data.recentPlays.isNotEmpty()) {
            noHistoryView.visibility = View.GONE
            historyContainer.visibility = View.VISIBLE

            val plays = data.recentPlays
            val context = rootView.context

            // Cleared in full so that a repeated update does not duplicate entries.
            historyContainer.removeAllViews()

            plays.forEach { play ->
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_drawer_play_history, historyContainer, false)

                val poster = itemView.findViewById<ImageView>(R.id.iv_poster)
                val title = itemView.findViewById<TextView>(R.id.tv_title)
                val progress = itemView.findViewById<TextView>(R.id.tv_progress)
                val continueWatch = itemView.findViewById<TextView>(R.id.tv_continue_watch)

                // 加载封面
                poster.loadImage(play.dramaCoverImage)

                title.text = play.dramaTitle ?: ""

                // 显示实际观看进度信息
                progress.text = when {
                    // The first matching case wins. A completed play comes first. Next is episode
                    // of total, where episode 3 of 20 gives 第3集/共20集; a zero total skips this
                    // case. Then a positive percent rounded to a whole number, where 37.6 gives
                    // 观看至38%. Then the duration text, otherwise an empty string.
                    play.isCompleted == 1L -> "已看完"
                    play.episodeNumber != null && play.dramaTotalEpisodes != null && play.dramaTotalEpisodes > 0 ->
                        "第${play.episodeNumber}集/共${play.dramaTotalEpisodes}集"
                    play.playProgressPercent != null && play.playProgressPercent > 0.0 ->
                        "观看至${String.format("%.0f", play.playProgressPercent)}%"
                    play.playDurationText?.isNotEmpty() == true -> play.playDurationText
                    else -> ""
                }

                // 点击继续观看
                val dramaId = play.dramaID?.toString() ?: ""
                // A null drama id becomes an empty string, which makes DramaClickListener only
                // close the drawer. The same id goes to the continue-watch listener.
                continueWatch.setOnClickListener { ChapterDetailClickListener(this, dramaId, 1, context).onClick(it) }

                // 点击封面 / 整个 item 跳转剧集详情
                val dramaClickListener = DramaClickListener(this, dramaId, context)
                // One listener instance serves both the poster and the whole row, so either tap
                // leads to the same detail screen.
                poster.setOnClickListener(dramaClickListener)
                itemView.setOnClickListener(dramaClickListener)

                historyContainer.addView(itemView)
            }
        } else {
            historyContainer.visibility = View.GONE
            noHistoryView.visibility = View.VISIBLE
        }
        // The badge shows only for a positive like count.
        likeBadge.visibility = if (data.likeCount > 0) View.VISIBLE else View.GONE
    }
}
