/*
 * Shows one drama's reviews as a paged list under a summary header, and lets the user like,
 * delete, report or write reviews. preInit reads the drama id from the launching intent. initView
 * builds the adapter and Paging helper, and initListener connects Paging's page requests to
 * DramaViewModel.getDramaReviews. initData observes the view model's LiveData results, and
 * afterInit starts the first summary fetch and page refresh. initListener reads the lateinit
 * paging, so initView must run before it. Likes update the row at once and are reconciled with the
 * server's reply, and deletes drop the row whose id is held in selectedReviewId.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.DramaRatingsData
import com.belbedor.cgx.data.main.ReviewRatingDTO
import com.belbedor.cgx.databinding.ActivityDramaReviewListBinding
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.loadAvatar
import com.belbedor.cgx.utils.showToast
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import ext.parseData

class DramaReviewListActivity : BaseTitleActivity<ActivityDramaReviewListBinding>() {
    
    override fun preInit() {
        // When the extra is absent the id stays empty, and openReviewEditor's toLongOrNull then
        // turns it into 0.
        dramaId = intent.getStringExtra("extra_drama_id") ?: ""
    }

    override fun initParams() {
        super.initParams()
        setTitleText("剧评")
        setRightBtnText("规则", true)
    }

    private lateinit var adapter: ReviewAdapter
    /**
     * Created in initView with a page size of 10. It asks for pages through its listener and
     * receives them through loadData in the pageRatings observer.
     */
    lateinit var paging: Paging<ReviewRatingDTO>
    val viewModel by viewModels<DramaViewModel>()
    /**
     * The last summary that loaded successfully. It stays null until the first dramaRatings
     * success, and while it is null openReviewEditor refuses to open the editor.
     */
    private var ratingsData: DramaRatingsData? = null
    var dramaId: String = ""
    private var dramaTitle: String = ""

    override fun doTvRightBtnClick(mRightBtn: View) {
        AlertDialog.Builder(this)
            .setTitle("剧评规则")
            .setMessage("""
                鼓励发表真实客观、多维描述、结构清晰、内容充实的剧评，帮助更多剧友发现好剧。

                ${'\u2022'} 请尊重他人，避免人身攻击
                ${'\u2022'} 请勿发布广告、垃圾信息
                ${'\u2022'} 请勿剧透关键情节
                ${'\u2022'} 客观评分，公正评价
            """.trimIndent())
            .setPositiveButton("知道了", null)
            .show()
    }

    override fun initListener() {
        // Each page range Paging requests becomes a review fetch, and the answer arrives through
        // pageRatings in initData.
        paging.listener = object : PageRangeCallback {
            override fun onPageRange(pageIndex: Int, pageSize: Int) {
                viewModel.getDramaReviews(pageIndex.toLong(), pageSize.toLong(), dramaId)
            }
        }
    }

    override fun initData() {
        viewModel.dramaRatings.observe(this) { resp ->
            resp.parseData {
                onSuccess { data ->
                    ratingsData = data
                    dramaTitle = data.drama?.title ?: ""
                    // The average is doubled before it is shown, so an averageRating of 4.3
                    // becomes 8.6, formatted to one decimal.
                    val avgScore = data.averageRating * 2.0
                    val scoreFormatted = String.format("%.1f", avgScore)
                    binding.includeSummaryHeader.tvScore.text = scoreFormatted
                    // A null or zero userRating counts as not yet rated and sets zero stars below.
                    val ratingText = if ((data.userRating ?: 0) > 0) "已点评" else "待评分"
                    binding.includeSummaryHeader.tvRatingStatus.text = ratingText
                    val userRatingValue = data.userRating ?: 0
                    binding.includeSummaryHeader.mrbStars.rating = userRatingValue.toFloat()
                    // The same hasWatchedTwoMinutes flag decides in openReviewEditor whether the
                    // editor may open.
                    val bgRes = if (data.hasWatchedTwoMinutes) R.drawable.bg_review_s else R.drawable.bg_review_u
                    binding.btnWriteReview.setBackgroundResource(bgRes)
                }
                onError { _, msg -> showToast(msg) }
            }
        }

        viewModel.pageRatings.observe(this) { resp ->
            resp.parseData {
                // The negation of page.last tells Paging whether further pages can be requested.
                onSuccess { page -> paging.loadData(page.content, !page.last) }
                // Paging is told about the failure after the message is shown, so it can leave its
                // loading state.
                onError { _, msg -> showToast(msg); paging.onLoadError() }
                // An empty result loads no rows and reports no further pages.
                onEmpty { paging.loadData(emptyList(), false) }
            }
        }

        viewModel.ratingResult.observe(this) { resp ->
            resp.parseData {
                // The server's like state wins here. Only the row with the returned id is
                // replaced, by a copy carrying the returned isLiked and likeCount, and the list is
                // left untouched if that row is no longer shown.
                onSuccess { updated ->
                    val targetId = updated.id ?: 0L
                    val newIsLiked = updated.isLiked ?: false
                    val newLikeCount = updated.likeCount ?: 0L
                    val currentList = adapter.items
                    val targetIndex = currentList.indexOfFirst { it.id == targetId }
                    if (targetIndex >= 0) {
                        val updatedList = currentList.map { item ->
                            if (item.id == targetId) {
                                item.copy(isLiked = newIsLiked, likeCount = newLikeCount)
                            } else {
                                item
                            }
                        }
                        adapter.submitList(updatedList)
                    }
                }
                // After the message, the current page is requested again so its rows are reloaded
                // from the server after the like change made in the click handler.
                onError { _, msg ->
                    showToast(msg)
                    viewModel.getDramaReviews(
                        paging.pageIndex.toLong(),
                        paging.pageSize.toLong(),
                        dramaId
                    )
                }
            }
        }

        viewModel.reportResult.observe(this) { resp ->
            resp.parseData {
                onSuccess {
                    showToast("删除成功")
                    // The deleted id was saved in selectedReviewId when the delete was chosen.
                    // Rows with that id are dropped, and the summary is fetched again so the score
                    // and header reflect the removal.
                    val filteredList = adapter.items.filter { it.id != selectedReviewId }
                    adapter.submitList(filteredList)
                    viewModel.getDramaRatings(dramaId)
                }
                // A delete succeeds without data, which parseData hands to onEmpty.
                onEmpty { onSuccess.invoke(Unit) }
                onError { _, msg -> showToast(msg) }
            }
        }

        // A newly published review refreshes both the list and the summary header.
        LiveEventBus.get<Any>("dramaReviewPublished").observe(this) {
            paging.refresh()
            viewModel.getDramaRatings(dramaId)
        }
    }

    /**
     * Id of the review whose delete is pending. Only the latest choice is kept, and the
     * reportResult observer filters rows by it.
     */
    var selectedReviewId: Long = 0L

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ReviewAdapter()
        paging = Paging(adapter, binding.recyclerView, binding.refreshLayout, lifecycle).apply {
            pageSize = 10
        }
        // The header's star row and the button both open the same editor and pass through the same
        // watch check.
        binding.includeSummaryHeader.llStars.setOnClickListener { openReviewEditor() }
        binding.btnWriteReview.setOnClickListener { openReviewEditor() }
    }

    override fun afterInit() {
        viewModel.getDramaRatings(dramaId)
        paging.refresh()
    }

    /** The write-review action under the name the shared click listeners call. */
    fun onReviewActionClick() = openReviewEditor()

    fun openReviewEditor() {
        val data = ratingsData
        // The editor opens only after a summary has loaded and it reports hasWatchedTwoMinutes.
        // Otherwise the user just gets a toast.
        if (data == null || !data.hasWatchedTwoMinutes) {
            showToast("请观看短剧")
            return
        }
        val userReview = ratingsData?.userReview
        // Fills in the title if it was still empty, using the loaded summary.
        if (dramaTitle.isEmpty() && ratingsData?.drama?.title != null) {
            dramaTitle = ratingsData?.drama?.title ?: ""
        }
        // An id that is not numeric becomes 0, because the editor receives the id as a Long.
        val dramaIdLong = dramaId.toLongOrNull() ?: 0L
        val title = if (dramaTitle.isNotEmpty()) dramaTitle else "剧评"
        val intent = Intent(this, DramaReviewActivity::class.java)
        intent.putExtra("dramaId", dramaIdLong)
        intent.putExtra("dramaTitle", title)
        if (userReview != null) {
            // The user's existing review goes to the editor as a JSON string and is left out when
            // there is none.
            intent.putExtra("userReview", Gson().toJson(userReview))
        }
        startActivity(intent)
    }

    /**
     * Declared inner so that row clicks can reach viewModel, selectedReviewId and the activity as
     * dialog context.
     */
    inner class ReviewAdapter : BaseQuickAdapter<ReviewRatingDTO, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_drama_review_list_card, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            data: ReviewRatingDTO?
        ) {
            val item = data ?: return
            val context = holder.itemView.context

            val ivAvatar: ImageView? = holder.getView(R.id.iv_avatar)
            if (item.avatar.isNotEmpty()) {
                ivAvatar?.loadAvatar(item.avatar)
            } else {
                ivAvatar?.setImageResource(R.drawable.drama_default_cover)
            }

            // The nickname is used first, then the username, then a label built from userId when
            // both are empty.
            val displayName = when {
                item.nickname.isNotEmpty() -> item.nickname
                item.username.isNotEmpty() -> item.username
                else -> "user_${item.userId}"
            }
            val tvUsername: TextView? = holder.getView(R.id.tv_username)
            tvUsername?.text = displayName

            val mrbStars: MaterialRatingBar? = holder.getView(R.id.mrb_stars)
            // A rating of zero or less hides the stars instead of showing an empty bar.
            if (item.rating > 0) {
                mrbStars?.visibility = View.VISIBLE
                mrbStars?.rating = item.rating.toFloat()
            } else {
                mrbStars?.visibility = View.GONE
            }

            val tvDate: TextView? = holder.getView(R.id.tv_date)
            // The publish time is shown, falling back to the creation time when it is empty.
            tvDate?.text = item.publishTime.ifEmpty { item.createTime }

            val tvWatchTiming: TextView? = holder.getView(R.id.tv_watch_timing)
            tvWatchTiming?.visibility = View.VISIBLE

            val etvContent: ExpandableTextView? = holder.getView(R.id.tv_content)
            etvContent?.setContent(item.content)

            val ivLikeIcon: ImageView? = holder.getView(R.id.iv_like_icon)
            val tvLikeCount: TextView? = holder.getView(R.id.tv_like_count)
            val llLikeArea: ViewGroup? = holder.getView(R.id.ll_like_area)

            ivLikeIcon?.isSelected = item.isLiked
            tvLikeCount?.text = item.likeCount.toString()
            val likeCountColor = if (item.isLiked) {
                context.getColor(R.color.main_color)
            } else {
                context.getColor(android.R.color.black)
            }
            tvLikeCount?.setTextColor(likeCountColor)

            // This toggle is optimistic. It changes the bound item and its views at once, then
            // sends the like or unlike request, and the ratingResult observer later replaces the
            // row with the server's values. Unliking never takes the count below zero, so a count
            // of 0 stays 0.
            llLikeArea?.setOnClickListener {
                if (!item.isLiked) {
                    item.isLiked = true
                    item.likeCount += 1
                    ivLikeIcon?.isSelected = true
                    tvLikeCount?.text = item.likeCount.toString()
                    tvLikeCount?.setTextColor(context.getColor(R.color.main_color))

                    viewModel.likeRating(item.id.toString())
                } else {
                    item.isLiked = false
                    item.likeCount = maxOf(0L, item.likeCount - 1)
                    ivLikeIcon?.isSelected = false
                    tvLikeCount?.text = item.likeCount.toString()
                    tvLikeCount?.setTextColor(context.getColor(android.R.color.black))

                    viewModel.unlikeRating(item.id.toString())
                }
            }

            val ivMore: ImageView? = holder.getView(R.id.iv_more)
            // The current user may delete their own review; others can only report it
            val currentUserId = SPUtils.getInstance().getString("key_userId")
            // The row belongs to the current user when its userId, as text, equals the id stored
            // under key_userId. Only the owner is offered deletion.
            val isOwner = item.userId.toString() == currentUserId
            ivMore?.visibility = View.VISIBLE

            ivMore?.setOnClickListener {
                val items = if (isOwner) arrayOf("删除") else arrayOf("举报")
                AlertDialog.Builder(this@DramaReviewListActivity)
                    .setItems(items) { _, _ ->
                        val reviewId = item.id
                        if (isOwner) {
                            // Recorded before the request so the reportResult observer knows which
                            // row to remove.
                            selectedReviewId = reviewId
                            viewModel.deleteRating(reviewId)
                        } else {
                            // Reported through the report sheet, which asks for the reason (as ReviewDeleteReportListener does).
                            ReportBottomSheet(this@DramaReviewListActivity).apply {
                                // The sheet is given the review id and the RATING target so the
                                // report applies to this review.
                                ratingId = reviewId
                                target = ReportBottomSheet.ReportTarget.RATING
                            }.show()
                        }
                    }
                    .show()
            }
        }
    }
}
