/*
 * Shows a drama's comments in a bottom popup as one flat list where top-level comments, their
 * loaded replies and expand-more rows sit in display order. m() binds the views, subscribes five
 * observers to DramaViewModel LiveData with observeForever and requests root page 0; a() removes
 * the same five. User actions such as scrolling, expanding, liking, replying and deleting call
 * ViewModel methods. The matching observer then edits items and the three rootId maps and submits
 * a copy of items to the adapter. A single isLoading flag gates both root-page and reply-page
 * requests, and currentRootId records which root a pending reply request belongs to.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.data.main.CommentPageResponse
import com.belbedor.cgx.data.main.ExpandMoreItem
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import ext.formatCount
import ext.parseData
import app.ui.handlers.CommentLongClickListener

/**
 * 底部评论弹窗
 *
 * - 根评论：一级树状展示
 * - 还有未加载子评论的根评论：展示「————展开更多N条————」，点击分页加载
 * - 子评论：平铺插在根评论后面
 * - 点赞后原地刷新，发表评论后重新加载第一页，删除后从列表移除
 */
class CommentPopup(context: Context) : BottomPopupView(context) {

    /**
     * Built lazily on first access, which happens in m(). The companion's viewModelOf hands this
     * same instance to outside callers.
     */
    val viewModel by lazy { DramaViewModel() }

    // ── 状态 ──────────────────────────────────────────────────────────────────
    var dramaId: Long = 0L
    /**
     * Fills the header only until the first page arrives; after that, the server's totalElements
     * replaces the text.
     */
    var commentCount: Int = 0

    /**
     * Every change edits this list and then submits a toList() copy, so the adapter never holds
     * the object that is being mutated.
     */
    val items = ArrayList<Any>()          // 混合列表（CommentItem + ExpandMoreItem）
    /**
     * Zero-based root page index. loadMoreComments advances it before requesting, and an error or
     * empty result rolls it back by one, so the next scroll retries the same page.
     */
    private var currentPage = 0
    /**
     * Shared by root paging and reply paging, so while either request is pending, scrolling and
     * expand clicks are both ignored.
     */
    private var isLoading = false
    private var isLastPage = false

    /**
     * Holds the server's replyCount per root. removeComment decrements it when a reply is deleted,
     * and the reply observer uses it to compute how many replies are still hidden.
     */
    val replyCounts = LinkedHashMap<Long, Int>()            // rootId → replyCount
    /**
     * Holds the same CommentItem instances that sit in items. The reply observer deduplicates new
     * pages against these lists, and their sizes drive the remaining count.
     */
    val repliesByParent = LinkedHashMap<Long, MutableList<CommentItem>>()   // rootId → 已加载的子评论
    /**
     * An absent key means reply page 0. After each non-empty reply page, the value becomes that
     * page's number plus 1.
     */
    val rootPageNumbers = LinkedHashMap<Long, Int>()        // rootId → 下一页页码
    private var currentRootId: Long = 0L   // 记录正在加载子评论的根 id
    /**
     * Set just before a delete request and read by deleteObserver to know what to remove;
     * removeComment resets it to 0.
     */
    var deleteTargetId: Long = 0L

    // ── 视图 ──────────────────────────────────────────────────────────────────
    private lateinit var tvCommentCount: TextView
    private lateinit var llHotSearch: View
    private lateinit var tvHotSearch: TextView
    private lateinit var rvComments: RecyclerView
    private lateinit var llInputBar: View
    private lateinit var adapter: CommentAdapter

    // ── LiveData 观察 ─────────────────────────────────────────────────────────
    private val likeObserver = Observer<BaseResp<CommentItem>> { result ->
        result.parseData<CommentItem> {
            // Copies only the two like fields onto the existing object instead of swapping the
            // object, so a reply's copy in repliesByParent stays identical to the one in items. An
            // id that is not in the list is ignored.
            onSuccess = { updated ->
                // 原地更新列表中对应 item
                val idx = items.indexOfFirst { it is CommentItem && it.id == updated.id }
                if (idx >= 0) {
                    val old = items[idx] as CommentItem
                    old.isLiked = updated.isLiked
                    old.likeCount = updated.likeCount
                    adapter.notifyItemChanged(idx)
                }
            }
            // Errors and empty results are dropped without any feedback, so the like icon keeps
            // its previous state.
            setOnError { code, msg ->
            }
            onEmpty = {
            }
        }
    }

    /**
     * Any successful publish, top-level or reply, reloads from page 0. The first-page branch then
     * clears every map, so expanded reply pages are lost.
     */
    private val publishObserver = Observer<BaseResp<CommentItem>> { result ->
        result.parseData<CommentItem> {
            onSuccess = {
                // 发表成功：刷新第一页
                reloadFirstPage()
            }
            setOnError { code, msg ->
            }
            onEmpty = {
            }
        }
    }

    /** 根评论分页加载结果 */
    private val commentPageObserver = Observer<BaseResp<CommentPageResponse>> { result ->
        result.parseData<CommentPageResponse> {
            // Appends each root, followed by its embedded replies and, if more replies remain, an
            // ExpandMoreItem. For example, replyCount 5 with 2 embedded replies yields root,
            // reply, reply, then an expand row for 3.
            onSuccess = { data ->
                isLastPage = data.last
                isLoading = false

                if (data.first) {
                    // Only a first page starts from scratch, because later pages must append after
                    // what is already shown.
                    items.clear()
                    repliesByParent.clear()
                    replyCounts.clear()
                    rootPageNumbers.clear()
                }

                data.content.forEach { comment ->
                    items.add(comment)
                    // Overwrites any earlier value, so if the server sends a root again, its
                    // latest count wins.
                    replyCounts[comment.id] = comment.replyCount

                    val replies = comment.replies
                    if (replies.isNotEmpty()) {
                        // Clears before adding, so the stored list mirrors exactly the replies
                        // embedded in this response rather than growing on repeats.
                        val list = repliesByParent.getOrPut(comment.id) { mutableListOf() }
                        list.clear()
                        list.addAll(replies)
                        // 子评论直接平铺插在根评论后
                        replies.forEach { items.add(it) }
                    }

                    // 还有更多子评论未加载，插入「展开更多」入口
                    if (comment.replyCount > replies.size) {
                        // Counts only the replies not yet shown, so the expand row text matches
                        // what one or more reply pages will add.
                        val moreCount = comment.replyCount - replies.size
                        items.add(ExpandMoreItem(moreCount, comment.id))
                    }
                }

                // 刷新 adapter
                adapter.submitList(items.toList())
                tvCommentCount.text = "${data.totalElements}条评论"
                // 第一页有评论时，用第一条评论填充热搜占位
                if (data.first && data.content.isNotEmpty()) {
                    // Uses the first root's text; for example, a 20-character comment shows its
                    // first 15 characters plus "...". Empty text leaves the row hidden.
                    val hot = data.content.firstOrNull()?.content ?: ""
                    if (hot.isNotEmpty()) {
                        val preview = if (hot.length > 15) hot.take(15) + "..." else hot
                        tvHotSearch.text = "大家都在搜：$preview"
                        llHotSearch.visibility = View.VISIBLE
                    }
                }
            }
            // Undoes the increment made by loadMoreComments. Page 0 is never decremented below
            // zero.
            onError = { _, _ ->
                isLoading = false
                if (currentPage > 0) currentPage--
            }
            onEmpty = {
                isLoading = false
                if (currentPage > 0) currentPage--
            }
        }
    }

    /** 子评论分页加载结果 */
    private val commentReplyObserver = Observer<BaseResp<CommentPageResponse>> { result ->
        result.parseData<CommentPageResponse> {
            // Results are matched to currentRootId rather than to any id in the response, so only
            // one reply request may be in flight, which the shared isLoading guard enforces.
            onSuccess = onSuccess@{ resp ->
                isLoading = false
                val rootId = currentRootId
                val newData = resp.content
                // An empty page leaves rootPageNumbers and the expand row unchanged, so clicking
                // expand again requests the same page.
                if (newData.isEmpty()) return@onSuccess

                // Stores the server-reported page number plus one, which loadReplies reads on the
                // next expand click.
                rootPageNumbers[rootId] = resp.number + 1
                val existingSubs = repliesByParent.getOrPut(rootId) { mutableListOf() }

                // 去重
                val unique = newData.filter { nd -> existingSubs.none { sub -> sub.id == nd.id } }
                // Only ids not already held are kept, for example replies that came embedded in
                // the root page. This keeps them from appearing twice.
                existingSubs.addAll(unique)

                // 找到「展开更多」入口，在其位置插入子评论
                val expandIdx = items.indexOfFirst { it is ExpandMoreItem && it.rootCommentId == rootId }
                // If no expand row exists for this root, the new replies are recorded in the map
                // but not shown.
                if (expandIdx < 0) return@onSuccess

                val oldExpand = items[expandIdx] as ExpandMoreItem
                items.removeAt(expandIdx)
                // Puts the new replies exactly where the expand row was, directly after the
                // replies already visible for that root.
                items.addAll(expandIdx, unique)

                // 更新「展开更多 N 条」剩余数
                val rawReplyCount = replyCounts[rootId]
                // Falls back to the old row's count when the root has no stored replyCount. For
                // example, replyCount 5 with 4 held replies gives 1; a row for 1 is re-added only
                // if the server says more pages exist.
                val remaining = (rawReplyCount ?: oldExpand.count) - existingSubs.size
                if (remaining > 0 && !resp.last) {
                    items.add(expandIdx + unique.size, ExpandMoreItem(remaining, rootId))
                }

                // Submitted even when nothing was re-added, so the vanished expand row disappears
                // from the screen.
                adapter.submitList(items.toList())
            }
            onError = { _, _ ->
                isLoading = false
            }
            onEmpty = {
                isLoading = false
            }
        }
    }

    /** 删除评论结果 */
    private val deleteObserver = object : Observer<BaseResp<Any>> {
        // Success and empty results are handled alike: both remove deleteTargetId locally.
        override fun onChanged(result: BaseResp<Any>) {
            result.parseData<Any> {
                onSuccess = {
                    removeComment(deleteTargetId)
                }
                // Clears the target before the toast, so a later stray success cannot remove this
                // comment. A blank server message falls back to a generic failure text.
                onError = { _, msg ->
                    deleteTargetId = 0
                    Toast.makeText(
                        context,
                        if (msg.isEmpty()) "删除失败" else msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                onEmpty = {
                    removeComment(deleteTargetId)
                }
            }
        }
    }

    // ── 生命周期 ──────────────────────────────────────────────────────────────
    override fun m() {
        // These lateinit views must be assigned before any observer fires, because every observer
        // writes to the adapter or the header.
        tvCommentCount = findViewById(R.id.tv_comment_count)
        llHotSearch = findViewById(R.id.ll_hot_search)
        tvHotSearch = findViewById(R.id.tv_hot_search)
        rvComments = findViewById(R.id.rv_comment_list)
        llInputBar = findViewById(R.id.ll_input_bar)

        // 关闭按钮
        findViewById<View>(R.id.iv_comment_close).setOnClickListener { dismiss() }

        // 点击输入栏，弹起发评论 popup
        llInputBar.setOnClickListener { openCommentInput() }

        // RecyclerView
        adapter = CommentAdapter()
        rvComments.layoutManager = LinearLayoutManager(context)
        // The adapter must exist before the subscriptions below, since a LiveData that already
        // holds a value delivers it immediately on observeForever.
        rvComments.adapter = adapter

        // 滚动到底部自动加载下一页
        rvComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Reacts only to downward scrolls and only when no request is pending and more
                // root pages exist.
                if (dy > 0 && !isLoading && !isLastPage) {
                    val lm = rv.layoutManager as? LinearLayoutManager ?: return
                    // Starts loading three rows before the end; with 20 items, seeing position 17
                    // triggers it. Expand and reply rows count toward items.size.
                    if (lm.findLastVisibleItemPosition() >= items.size - 3) {
                        loadMoreComments()
                    }
                }
            }
        })

        // 订阅 LiveData
        viewModel.commentPage.observeForever(commentPageObserver)
        // observeForever is not tied to any lifecycle, so these subscriptions last until a()
        // removes them.
        viewModel.commentReplyPage.observeForever(commentReplyObserver)
        viewModel.commentItem.observeForever(publishObserver)
        viewModel.commentReplyItem.observeForever(likeObserver)
        viewModel.voidResult.observeForever(deleteObserver)

        // 初始化数据
        tvCommentCount.text = "${commentCount}条评论"
        // Sets isLoading itself, so no scroll-triggered load can start before page 0 returns.
        reloadFirstPage()
    }

    /**
     * Looks up a field named dialog by reflection and sets its soft input mode so the layout stays
     * put when the keyboard opens.
     */
    override fun e() {
        super.e()
        // 通过反射取到弹窗所在的 Dialog，设置 adjustNothing，键盘弹起时不调整窗口布局
        try {
            var cls: Class<*>? = CommentPopup::class.java
            var d: android.app.Dialog? = null
            // Searches from CommentPopup up through each superclass; NoSuchFieldException moves
            // one level up, and the loop ends when the chain is exhausted.
            while (cls != null && d == null) {
                try {
                    val field = cls.getDeclaredField("dialog")
                    field.isAccessible = true
                    // A field of another type yields null through as?, and the break still stops
                    // the search at the first match.
                    d = field.get(this) as? android.app.Dialog
                    break
                } catch (e: NoSuchFieldException) {
                    cls = cls.superclass
                }
            }
            // If no Dialog was found, the safe calls skip this, and any reflection exception is
            // swallowed, leaving the mode unchanged.
            d?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Removes exactly the five observers m() added, so a new popup's subscriptions don't stack on
     * old ones.
     */
    override fun a() {
        viewModel.commentPage.removeObserver(commentPageObserver)
        viewModel.commentReplyPage.removeObserver(commentReplyObserver)
        viewModel.commentItem.removeObserver(publishObserver)
        viewModel.commentReplyItem.removeObserver(likeObserver)
        viewModel.voidResult.removeObserver(deleteObserver)
    }

    override fun getImplLayoutId() = R.layout.dialog_comment

    // ── 数据加载 ───────────────────────────────────────────────────────────────

    private fun reloadFirstPage() {
        // Sets isLoading unconditionally, even if another request is pending, so a publish reload
        // is never blocked.
        currentPage = 0
        isLastPage = false
        isLoading = true
        viewModel.getEpisodeComments(dramaId, pageNumber = currentPage)
    }

    /** 展开/加载更多子评论 */
    fun loadReplies(rootCommentId: Long) {
        // Blocks a second expand while any load runs; otherwise currentRootId would be overwritten
        // before the first result arrives.
        if (isLoading) return
        isLoading = true
        currentRootId = rootCommentId
        // A root never expanded before starts at reply page 0.
        val nextPage = rootPageNumbers.getOrDefault(rootCommentId, 0)
        viewModel.getCommentReplies(rootCommentId, nextPage)
    }

    /** 加载更多根评论（滑到底触发） */
    private fun loadMoreComments() {
        if (isLoading || isLastPage) return
        isLoading = true
        // Incremented before the request, so an error or empty result must decrement it.
        currentPage++
        viewModel.getEpisodeComments(dramaId, pageNumber = currentPage)
    }

    /**
     * Removes only the first row with this id. Replies of a removed root stay in items and in
     * repliesByParent.
     */
    fun removeComment(commentId: Long) {
        val index = items.indexOfFirst { it is CommentItem && it.id == commentId }
        if (index >= 0) {
            val removed = items[index] as CommentItem
            items.removeAt(index)
            // Scrubs the id from every parent's list, so dedup and remaining-count math no longer
            // count it.
            repliesByParent.values.forEach { replies ->
                replies.removeAll { it.id == commentId }
            }
            val parentId = removed.parentId
            if (parentId != null) {
                // A missing count is treated as 1, so it becomes 0 instead of going negative from
                // null.
                replyCounts[parentId] = (replyCounts[parentId] ?: 1) - 1
            }
            adapter.submitList(items.toList())
        }
        // Runs even when the id isn't found, so a stale target never lingers.
        deleteTargetId = 0
    }

    // ── 发表评论 ───────────────────────────────────────────────────────────────

    fun openCommentInput() {
        if (!ensureLoggedIn()) return
        CommentInputPopup(context).apply {
            setTitle("发评论")
            setHint("有趣评论千千万，不如你也来一条？")
            // A null parent marks a top-level comment; openReplyInput passes the target's id here
            // instead.
            onSend = { content ->
                viewModel.publishEpisodeComment(dramaId, content, null)
            }
        }.showPopup()
    }

    fun ensureLoggedIn(): Boolean {
        // An empty or missing token counts as logged out and opens the phone login screen instead.
        val token = SPUtils.getInstance().getString("key_token", "")
        if (token.isEmpty()) {
            PhoneLoginActivity.start(context)
            return false
        }
        return true
    }

    /**
     * Alias of ensureLoggedIn for outside callers.
     */
    fun checkLogin() = ensureLoggedIn()

    // The observers under the names the shared callback classes call.
    @Suppress("UNCHECKED_CAST")
    fun onCommentPage(resp: BaseResp<*>) = commentPageObserver.onChanged(resp as BaseResp<CommentPageResponse>)

    /**
     * The cast is unchecked because of erasure; callers must pass a response whose data is a
     * CommentItem.
     */
    @Suppress("UNCHECKED_CAST")
    fun onLikeResult(resp: BaseResp<*>) = likeObserver.onChanged(resp as BaseResp<CommentItem>)

    companion object {
        // Lets outside code reach this popup's own ViewModel instance.
        fun viewModelOf(popup: CommentPopup) = popup.viewModel

        // Goes through the same isLoading guard as an expand click.
        fun loadReplies(popup: CommentPopup, rootCommentId: Long) = popup.loadReplies(rootCommentId)

        // Runs the reply observer directly, so currentRootId must already match the page's root,
        // as set by loadReplies.
        @Suppress("UNCHECKED_CAST")
        fun onReplyPage(popup: CommentPopup, resp: BaseResp<*>) =
            popup.commentReplyObserver.onChanged(resp as BaseResp<CommentPageResponse>)

        // Feeds a publish result into the same path as the LiveData, triggering a reload from page
        // 0.
        @Suppress("UNCHECKED_CAST")
        fun onPublishResult(popup: CommentPopup, resp: BaseResp<*>) =
            popup.publishObserver.onChanged(resp as BaseResp<CommentItem>)
    }

    // ── RecyclerView Adapter ──────────────────────────────────────────────────

    inner class CommentAdapter : BaseQuickAdapter<Any, QuickViewHolder>(emptyList()) {

        /** 回复指定评论/子评论 */
        fun openReplyInput(target: CommentItem) {
            // Addresses the target by nickname, falling back to username when it is empty.
            val hint = "回复 @${target.nickname.ifEmpty { target.username }}"
            CommentInputPopup(context).apply {
                setTitle("发评论")
                setHint(hint)
                onSend = { content ->
                    viewModel.publishEpisodeComment(dramaId, content, target.id)
                }
            }.showPopup()
        }

        /** 显示评论操作弹窗（删除 / 举报） */
        fun showItemMenu(commentId: Long, isMine: Boolean) {
            // Delete appears only for the user's own comments; reporting is always offered.
            val menuItems = if (isMine) arrayOf("删除", "举报") else arrayOf("举报")
            XPopup.Builder(context)
                .asBottomList("", menuItems, null, -1) { _, text ->
                    when (text) {
                        "删除" -> {
                            // Set before the request, since deleteObserver reads it when the
                            // result comes back.
                            deleteTargetId = commentId
                            viewModel.deleteEpisodeComment(commentId)
                        }

                        "举报" -> {
                            CommentMoreListener(false, this, commentId, this@CommentPopup).a(0)
                        }
                    }
                }
                .show()
        }

        /**
         * 0 is a top-level comment, 1 a reply and 2 an expand row; any other type falls back to
         * the top-level layout.
         */
        override fun getItemViewType(position: Int, list: List<Any>): Int {
            return when (val item = list.getOrNull(position)) {
                is CommentItem -> if (item.isTopLevel) 0 else 1
                is ExpandMoreItem -> 2
                else -> 0
            }
        }

        /**
         * Each view type from getItemViewType maps to its own layout; 0 and unknown types share
         * the top-level layout.
         */
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): QuickViewHolder = when (viewType) {
            1    -> QuickViewHolder(R.layout.item_comment_reply, parent)
            2    -> QuickViewHolder(R.layout.item_comment_expand_more, parent)
            else -> QuickViewHolder(R.layout.item_comment_top_level, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder, position: Int, item: Any?
        ) {
            // Top-level and reply rows bind different view ids. Click listeners capture the bound
            // item and are replaced on every rebind.
            when (item) {
                is CommentItem -> {
                    if (item.isTopLevel) {
                        holder.getView<ImageView>(R.id.iv_comment_avatar)
                            .loadImage(item.avatar) {
                                RequestOptions.bitmapTransform(CircleCrop())
                                    .placeholder(R.drawable.drama_default_cover)
                                    .error(R.drawable.drama_default_cover)
                            }
                        // A null nickname shows empty text, while an empty nickname falls back to
                        // the username.
                        holder.setText(
                            R.id.tv_comment_username,
                            item.nickname?.ifEmpty { item.username } ?: ""
                        )
                        holder.setText(R.id.tv_comment_time, item.createTime)
                        holder.setText(R.id.tv_comment_content, item.content)
                        holder.setText(R.id.tv_comment_like_count, item.likeCount.formatCount())
                        holder.getView<ImageView>(R.id.iv_comment_like).isSelected = item.isLiked
                        holder.getView<View>(R.id.ll_comment_like)
                            .setOnClickListener {
                                // Only the request is sent here; the row updates when likeObserver
                                // receives the result.
                                if (ensureLoggedIn()) viewModel.toggleCommentLike(item.id)
                            }
                        holder.getView<View>(R.id.tv_comment_reply_btn)
                            .setOnClickListener {
                                if (ensureLoggedIn()) openReplyInput(item)
                            }
                        // Top-level rows use the imported CommentLongClickListener with a third
                        // argument of 1, while reply rows use the same-named class from this
                        // package.
                        holder.itemView.setOnLongClickListener(
                            CommentLongClickListener(item, this, 1)
                        )
                    } else {
                        holder.getView<ImageView>(R.id.iv_reply_avatar)
                            .loadImage(item.avatar) {
                                RequestOptions.bitmapTransform(CircleCrop())
                                    .placeholder(R.drawable.drama_default_cover)
                                    .error(R.drawable.drama_default_cover)
                            }
                        val repName = item.nickname?.ifEmpty { item.username } ?: ""
                        // Adds the replied-to nickname only when present, for example "name 回复
                        // @other：", otherwise just "name：".
                        val suffix = if (!item.replyToNickname.isNullOrEmpty())
                            " 回复 @${item.replyToNickname}："
                        else "："
                        holder.setText(R.id.tv_reply_user_info, "$repName$suffix")
                        holder.setText(R.id.tv_reply_content, item.content)
                        holder.setText(R.id.tv_reply_time, item.createTime)
                        holder.setText(R.id.tv_reply_like_count, item.likeCount.formatCount())
                        holder.getView<ImageView>(R.id.iv_reply_like).isSelected = item.isLiked
                        holder.getView<View>(R.id.ll_reply_like)
                            .setOnClickListener {
                                if (ensureLoggedIn()) viewModel.toggleCommentLike(item.id)
                            }
                        // 子评论回复按钮
                        holder.getView<View>(R.id.tv_reply_reply_btn)
                            .setOnClickListener {
                                if (ensureLoggedIn()) openReplyInput(item)
                            }
                        holder.itemView.setOnLongClickListener(
                            com.belbedor.cgx.ui.main.dialog.CommentLongClickListener(item, this)
                        )
                    }
                }
                is ExpandMoreItem -> {
                    holder.getView<TextView>(R.id.tv_expand_more)
                        .text = "————展开更多${item.count}条————"
                    // Passes the root id carried by the row; the click does nothing while any load
                    // is pending.
                    holder.getView<View>(R.id.tv_expand_more)
                        .setOnClickListener { loadReplies(item.rootCommentId) }
                }
            }
        }
    }
}
