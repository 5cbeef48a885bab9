/*
 * Shows a drama's detail page, filled from the data that DramaViewModel loads. preInit reads the
 * drama id, and afterInit uses it to request the ratings and the first page of reviews. The
 * observers registered in initObserve then fill the view: the ratings response fills the poster,
 * text, tag pills, cast, rating and favorite state, and the response is cached in ratingsData for
 * the click handlers. The favorite button keeps its state in its view tag and flips it before the
 * request is sent. Reviews show in a horizontal list through the nested adapter.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.data.main.DramaRatingsData
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.data.main.ReviewRatingDTO
import com.belbedor.cgx.databinding.ActivityDramaDetailPageBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.utils.setViewVisible
import com.belbedor.cgx.utils.showToast
import com.lxj.xpopup.XPopup
import app.drama.ui.DramaPlayerViewHolder.CountFormatter
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import ext.parseData
import com.gyf.immersionbar.ImmersionBar

/**
 * Relies on the base class calling preInit before afterInit, because the requests in afterInit use
 * dramaId.
 */
class DramaDetailPageActivity :
    BaseActivity<ActivityDramaDetailPageBinding>(ActivityDramaDetailPageBinding::inflate) {

    /**
     * Stays empty when the launching intent has no "extra_drama_id", and an empty id gives null
     * from toLongOrNull.
     */
    var dramaId: String = ""
    /**
     * Scoped to this activity through the androidx viewModels delegate, so its LiveData outlives
     * configuration changes.
     */
    val viewModel by viewModels<DramaViewModel>()
    /**
     * Null until the first successful ratings response. Until then the watch button does nothing,
     * and the rating area treats the user as having no review.
     */
    var ratingsData: DramaRatingsData? = null

    /**
     * All three observers go through parseData, so each one acts only in the onSuccess and onError
     * branches it sets.
     */
    override fun initObserve() {
        viewModel.dramaRatings.observe(this) { resp ->
            resp.parseData {
                onSuccess = { data ->
                    ratingsData = data
                    val drama = data.drama
                    if (drama != null) {
                        // Uses coverImageUrl and falls back to coverImage only when the URL is an
                        // empty string.
                        binding.ivPoster.loadImage(
                            drama.coverImageUrl.ifEmpty { drama.coverImage },
                            2
                        )
                        binding.tvTitle.text = drama.title
                        binding.tvInfo.text =
                            "全${drama.totalEpisodes}集 · 热度值${drama.hotScore}"

                        // Prefers the ready-made tagList and otherwise splits the comma string,
                        // dropping blank parts. For example, "a,,b" gives [a, b], but parts are
                        // not trimmed, so "a, b" gives "a" and " b".
                        val tags =
                            drama.tagList ?: drama.tags.split(",").filter { it.isNotBlank() }
                        val avgRating = data.averageRating
                        // The observer can fire more than once, so old pills are cleared to avoid
                        // duplicates.
                        binding.llTagPills.removeAllViews()
                        val dp = resources.displayMetrics.density

                        if (avgRating > 0) {
                            // The average is doubled before it is formatted to one decimal. For
                            // example, 4.35 shows as "8.7分" and 3.5 as "7.0分".
                            val ratingText = String.format("%.1f分", avgRating * 2)
                            val ratingView = TextView(this@DramaDetailPageActivity).apply {
                                text = ratingText
                                setTextColor(Color.WHITE)
                                textSize = 10.5f
                                gravity = Gravity.CENTER
                                // Padding is converted from dp and truncated. With a density of
                                // 2.75, 12dp becomes 33px and 2dp becomes 5px.
                                setPadding((12 * dp).toInt(), (2 * dp).toInt(), (12 * dp).toInt(), (2 * dp).toInt())
                                background = GradientDrawable().apply {
                                    setColor(0x26FFFFFF); cornerRadius = 10 * resources.displayMetrics.density
                                }
                            }
                            // The end margin is rounded rather than truncated. With a density of
                            // 2.75, 5 × 2.75 + 0.5 = 14.25, which gives 14px.
                            val rp = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { marginEnd = (5 * resources.displayMetrics.density + 0.5f).toInt() }
                            // The rating pill is added before the loop, so it always sits ahead of
                            // the tag pills.
                            binding.llTagPills.addView(ratingView, rp)
                        }
                        for (tag in tags) {
                            val tv = TextView(this@DramaDetailPageActivity).apply {
                                text = tag
                                setTextColor(Color.WHITE)
                                textSize = 10.5f
                                gravity = Gravity.CENTER
                                setPadding((12 * dp).toInt(), (2 * dp).toInt(), (12 * dp).toInt(), (2 * dp).toInt())
                                background = GradientDrawable().apply {
                                    setColor(0x26FFFFFF); cornerRadius = 10 * resources.displayMetrics.density
                                }
                                // Each pill captures its own tag, so a tap passes that tag's text
                                // on to KeywordClickListener.
                                setOnClickListener {
                                    KeywordClickListener(this@DramaDetailPageActivity, tag, 0).onClick(it)
                                }
                            }
                            val p = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { marginEnd = (5 * resources.displayMetrics.density + 0.5f).toInt() }
                            binding.llTagPills.addView(tv, p)
                        }
                        // The row is hidden only when there are no tags and no positive average,
                        // which are the only cases where it is empty.
                        if (tags.isEmpty() && avgRating <= 0) binding.llTagPills.hideView()
                        else binding.llTagPills.setViewVisible(true)

                        binding.tvSynopsis.setContent(drama.description.ifEmpty { "暂无简介" })

                        // A null actors field and a field with only blank parts both end up as an
                        // empty list, which clears the cast text.
                        val castList = drama.actors
                            ?.split(",")
                            ?.filter { it.isNotBlank() }
                            ?: emptyList()
                        if (castList.isNotEmpty()) {
                            binding.tvCast.text = castList.joinToString("，")
                        } else {
                            binding.tvCast.text = ""
                        }

                        binding.tvReviewHeader.text = "剧评·${data.ratingCount}"

                        val myReview = data.userReview
                        // Both branches set the rating bar, so a later response with no review
                        // resets a rating shown earlier.
                        if (myReview == null) {
                            binding.tvWatchPrompt.text = "看2分钟参与评分"
                            binding.tvWatchPrompt.setViewVisible(true)
                            binding.mrbRating.rating = 0f
                        } else {
                            binding.tvWatchPrompt.text = "已点评"
                            binding.tvWatchPrompt.setViewVisible(true)
                            binding.mrbRating.rating = myReview.rating.toFloat()
                        }

                        binding.tvWatchText.text = if (data.hasWatchedTwoMinutes) {
                            "立即观看"
                        } else {
                            "继续播放"
                        }

                        // Seeds the view tag that the favorite click handler reads, so the first
                        // toggle starts from the server's state.
                        updateFavoriteState(drama.isFavorited)
                    }
                }
                onError = { _, _ ->
                    viewModel.getDramaDetail(dramaId)
                }
            }
        }

        // Replaces the adapter's list with the page content. If the adapter is missing or of
        // another type, the safe cast makes this do nothing.
        viewModel.pageRatings.observe(this) { resp ->
            resp.parseData {
                onSuccess = { page ->
                    val adapter = binding.rvReviews.adapter as? DramaReviewAdapter
                    adapter?.submitList(page.content)
                }
            }
        }

        // Fires after setFavorite. A success is re-posted under "dramaFavoriteChanged" for other
        // observers of the event bus.
        viewModel.episodeInteractionStatus.observe(this) { resp ->
            resp.parseData {
                onSuccess = { status ->
                    LiveEventBus.get<EpisodeInteractionDTO>("dramaFavoriteChanged").post(status)
                }
                // The request failed, so the optimistic favorite toggle is reverted
                onError = { _, _ ->
                    val current = binding.flFavoriteBtn.tag as? Boolean ?: false
                    updateFavoriteState(!current)
                }
            }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).apply {
            // ImmersionBar sizes this spacer view to the status bar height, so the content starts
            // below the status bar.
            statusBarView(binding.vStatusBarSpacer)
            init()
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.tvAllReviews.setOnClickListener { showAllReviews() }

        // The toast depends on the cached userReview, so before the ratings response arrives the
        // first message is always shown.
        binding.llRatingArea.setOnClickListener {
            if (ratingsData?.userReview == null) {
                showToast("看2分钟后方可参与评分")
            } else {
                showToast("已点评")
            }
        }

        binding.flFavoriteBtn.setOnClickListener {
            // A tag that is missing or not a Boolean counts as false, so the first tap on an
            // unseeded button favorites the drama.
            val newState = !(binding.flFavoriteBtn.tag as? Boolean ?: false)
            updateFavoriteState(newState)
            // The UI is already flipped at this point, but the request is sent only when dramaId
            // parses as a Long.
            viewModel.setFavorite(dramaId.toLongOrNull() ?: return@setOnClickListener, newState)
        }

        binding.flWatchBtn.setOnClickListener {
            performWatchAction()
        }

        binding.rvReviews.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Starts empty; the pageRatings observer supplies the items later.
        binding.rvReviews.adapter = DramaReviewAdapter(emptyList())

        binding.ivMore.setOnClickListener { showMorePopup() }

        // Opens the recommended drama by its id in DramaDetailActivity.
        binding.dramaRecommendView.setOnItemClickListener { recDrama ->
            DramaDetailActivity.Launcher.start(this, recDrama.id.toString())
        }
    }

    override fun preInit() {
        dramaId = intent.getStringExtra("extra_drama_id") ?: ""
    }

    override fun afterInit() {
        // Both requests use the id from preInit. Reviews start at page 0 with a size of 10.
        viewModel.getDramaRatings(dramaId)
        viewModel.getDramaReviews(page = 0, size = 10, dramaId = dramaId)
    }

    /**
     * The tag written here is the only record of the favorite state that the click handlers read.
     */
    fun updateFavoriteState(isFavorited: Boolean) {
        binding.flFavoriteBtn.tag = isFavorited
        if (isFavorited) {
            binding.tvFavoriteText.text = "已收藏"
            binding.tvFavoriteText.setTextColor(0xFF969696.toInt())
        } else {
            binding.tvFavoriteText.text = "收藏"
            binding.tvFavoriteText.setTextColor(0xFFFA4959.toInt())
        }
    }

    private fun performWatchAction() {
        val drama = ratingsData?.drama ?: return
        // Uses episodeList unless it is empty, then falls back to episodes, which may be null.
        val episodes = drama.episodeList.ifEmpty { drama.episodes }
        if (episodes.isNullOrEmpty()) {
            showToast("暂无可观看的剧集")
            return
        }

        // Playback always starts at the first episode: DramaDetailActivity takes only the drama id.
        DramaDetailActivity.Launcher.start(
            this,
            drama.id.toString(),
        )
    }

    private fun showAllReviews() {
        // All reviews open DramaReviewListActivity (as ClickHandler case 0 does); RatingReviewPopup exists nowhere.
        startActivity(Intent(this, DramaReviewListActivity::class.java).putExtra("extra_drama_id", dramaId))
    }

    private fun showMorePopup() {
        val popup = DramaDetailMorePopup(this)
        // isDestroyOnDismiss frees the popup once it closes, and each tap builds a new
        // DramaDetailMorePopup.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    /**
     * Binds ReviewRatingDTO items to review cards. Only the fields shown in onBindViewHolder are
     * used.
     */
    class DramaReviewAdapter(data: List<ReviewRatingDTO>) :
        BaseQuickAdapter<ReviewRatingDTO, QuickViewHolder>(data) {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_drama_review_card, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ReviewRatingDTO?) {
            // A null item leaves the recycled holder as it was.
            item?.let { review ->
                holder.getView<TextView>(R.id.tv_reviewer_name)?.text = "user_${review.userId}"
                holder.getView<MaterialRatingBar>(R.id.mrb_review_rating)?.rating = review.rating.toFloat()
                holder.getView<TextView>(R.id.tv_review_content)?.text = review.content
                holder.getView<ImageView>(R.id.iv_reviewer_avatar)?.setImageResource(R.drawable.drama_default_cover)
                // likeCount is narrowed to Int before CountFormatter formats it.
                val likeCount = review.likeCount.toInt()
                // Both branches set the visibility of the icon and the count, so a recycled card
                // never keeps the like row from an earlier item.
                if (likeCount > 0) {
                    holder.getView<TextView>(R.id.tv_like_count)?.text = CountFormatter.formatCount(likeCount)
                    holder.getView<ImageView>(R.id.iv_like_icon)?.visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_like_count)?.visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.iv_like_icon)?.visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_like_count)?.visibility = View.GONE
                }
            }
        }
    }
}
