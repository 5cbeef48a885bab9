/*
 * A bottom sheet with two tabs for one drama: an intro tab (title, status, synopsis, poster, tags)
 * and an episode-picker tab, plus a favourite button. Callers set dramaInfo, episodeList,
 * currentIndex and episodeAccessMap before the view is created, because onViewCreated reads them
 * once. The picker shows one window of the list at a time. That window runs from rangeOffset to
 * rangeEndLimit inclusive, and range tabs built by rebuildRangeSelector label each block of
 * rangeSize. The window is first chosen so that it holds currentIndex. Each cell shows a lock when
 * isLocked finds the episode cannot be played.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.camera2.internal.compat.workaround.a
import app.danmaku.DeferredAction
import app.listener.ViewClickDispatcher
import app.ui.handlers.MultiClickListener
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.databinding.DialogDramaInfoBottomSheetBinding
import com.belbedor.cgx.ui.main.activity.ClickHandler
import com.belbedor.cgx.ui.main.activity.DramaDetailPageActivity
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** 剧集信息面板：简介（标签、推荐）与选集（每页 [rangeSize] 集），底部收藏。 */
class DramaInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read in onViewCreated and by updateFavoriteView. It may be null, in which case the header is
     * left blank and no favourite or header click is wired.
     */
    var dramaInfo: HomeRecommendedDrama? = null
    var currentDrama: HomeRecommendedDrama?
        get() = dramaInfo
        set(value) { dramaInfo = value }
    var episodeList: List<RecommendedEpisode> = emptyList()
    val episodes get() = episodeList
    /**
     * Zero-based index into episodes of the current episode. It chooses the first window and the
     * highlighted cell.
     */
    var currentIndex = 0
    /**
     * Keyed by the episode id as a string. An entry here takes precedence over the episode's own
     * isFree flag.
     */
    var episodeAccessMap: Map<String, EpisodeAccessInfoDTO>? = null
    var onEpisodeClick: ((Int, RecommendedEpisode) -> Unit)? = null
    /** Gets the episode index picked in the grid; by default hands it to [onEpisodeClick]. */
    var onItemSelected: ((Int) -> Unit)? = { i -> episodes.getOrNull(i)?.let { onEpisodeClick?.invoke(i, it) } }

    val rangeSize = 30
    /**
     * Index of the first episode in the shown window. onViewCreated sets it to a multiple of
     * rangeSize.
     */
    var rangeOffset = 0
    /**
     * Inclusive index of the last episode in the window. It is -1 when there are no episodes,
     * which makes the grid empty.
     */
    var rangeEndLimit = -1
    val indexOffset get() = rangeOffset

    lateinit var binding: DialogDramaInfoBottomSheetBinding
    val viewModel: DramaViewModel by activityViewModels()
    private val episodeAdapter = EpisodeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDramaInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val drama = dramaInfo
        binding.tvDramaTitle.text = drama?.title
        // Uses totalEpisodes when it is above 0, otherwise the loaded count. For example,
        // totalEpisodes 0 with 45 episodes loaded gives "共45集".
        binding.tvDramaStatus.text = "共${drama?.totalEpisodes?.takeIf { it > 0 } ?: episodes.size}集"
        binding.tvSynopsis.text = drama?.description
        binding.ivPoster.loadImage(drama?.coverImage, 4)
        // Each tag becomes a grey chip in llTags with an 8 dp end margin. A null tagList adds
        // none.
        drama?.tagList.orEmpty().forEach { tag ->
            binding.llTags.addView(TextView(requireContext()).apply {
                text = tag
                textSize = 12f
                setTextColor(context.getColor(R.color.tag_chip_text))
                setBackgroundColor(context.getColor(R.color.AFFF6F6F6))
                setPadding(dp(8), dp(3), dp(8), dp(3))
                setOnClickListener(MultiClickListener(2, this@DramaInfoBottomSheet, tag))
            }, ViewGroup.MarginLayoutParams(-2, -2).apply { marginEnd = dp(8) })
        }
        binding.tvTabIntro.setOnClickListener(ClickHandler(1, this))
        binding.tvTabEpisodes.setOnClickListener(ViewClickDispatcher(3, this))
        if (drama != null) binding.rlFavoriteBtn.setOnClickListener(DialogClickListener(this, drama, 1))
        // The poster and title open the drama's detail page (ratings, reviews, cast).
        if (drama != null) binding.llHeader.setOnClickListener {
            startActivity(Intent(requireContext(), DramaDetailPageActivity::class.java).putExtra("extra_drama_id", drama.id.toString()))
        }
        updateFavoriteView()

        // Six equal columns of episode cells.
        binding.rvEpisodeGrid.layoutManager = GridLayoutManager(requireContext(), 6)
        binding.rvEpisodeGrid.adapter = episodeAdapter
        episodeAdapter.setOnItemClickListener(a(0, this))
        // Integer division rounds down to the window's start. For example, with 45 episodes and
        // currentIndex 37, the offset is 30 and the limit is min(59, 44) = 44. With no episodes
        // the limit is min(29, -1) = -1.
        rangeOffset = currentIndex / rangeSize * rangeSize
        rangeEndLimit = minOf(rangeOffset + rangeSize - 1, episodes.size - 1)
        // rangeOffset must already be set here, because the selector highlights the tab whose
        // start equals it.
        rebuildRangeSelector()
        refreshEpisodeList()
        switchTab(1)
        // Queued on the view's message queue, so it runs on the UI thread after this method
        // returns.
        binding.dramaRecommendView.post(DeferredAction(1, this))
    }

    /** 0 简介，1 选集 */
    fun switchTab(index: Int) {
        binding.nsvIntro.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.llEpisodesContent.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.tvTabIntro.setTextColor(requireContext().getColor(if (index == 0) R.color.black else R.color.AFF969696))
        binding.tvTabEpisodes.setTextColor(requireContext().getColor(if (index == 1) R.color.black else R.color.AFF969696))
    }

    /**
     * Shows "收藏" when the drama is null or not favourited. It must be called again after
     * isFavorited changes.
     */
    fun updateFavoriteView() {
        binding.tvFavoriteText.text = if (currentDrama?.isFavorited == true) "已收藏" else "收藏"
    }

    /** One tab per [rangeSize] episodes, e.g. "1-30", "31-45". */
    fun rebuildRangeSelector() {
        // Old tabs are removed first, so repeated calls do not add duplicate tabs. An empty list
        // leaves the selector empty.
        binding.llRangeSelector.removeAllViews()
        for (start in episodes.indices step rangeSize) {
            // Exclusive end index, which is also the 1-based number of the block's last episode.
            val end = minOf(start + rangeSize, episodes.size)
            binding.llRangeSelector.addView(TextView(requireContext()).apply {
                text = "${start + 1}-$end"
                textSize = 13f
                gravity = Gravity.CENTER
                setPadding(0, 0, dp(16), 0)
                setTextColor(context.getColor(if (start == rangeOffset) R.color.main_color else R.color.AFF666666))
                setOnClickListener(DramaInfoPageClickListener(this@DramaInfoBottomSheet, start))
            }, ViewGroup.LayoutParams(-2, -1))
        }
    }

    fun refreshEpisodeList() {
        // subList takes an exclusive end, hence the +1. rangeEndLimit must stay below
        // episodes.size.
        val page = if (rangeEndLimit >= rangeOffset) episodes.subList(rangeOffset, rangeEndLimit + 1) else emptyList()
        episodeAdapter.submitList(page)
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    /**
     * When the map has an entry with a non-null canPlay, the episode is locked if canPlay is
     * false. When the map, the entry or canPlay is null, it is locked if isFree == 0.
     */
    private fun isLocked(ep: RecommendedEpisode) =
        episodeAccessMap?.get(ep.id.toString())?.canPlay?.not() ?: (ep.isFree == 0)

    /**
     * Items are typed Any, and anything that is not a RecommendedEpisode is bound to nothing.
     */
    inner class EpisodeAdapter : BaseQuickAdapter<Any, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 14f
                // Cells fill their column's width at a height of 44 dp, with 3 dp margins on every
                // side.
                layoutParams = RecyclerView.LayoutParams(-1, dp(44)).apply { setMargins(dp(3), dp(3), dp(3), dp(3)) }
            })

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Any?) {
            val ep = item as? RecommendedEpisode ?: return
            // position counts within the window, so rangeOffset is added to it. For example,
            // offset 30 and position 7 give index 37.
            val current = rangeOffset + position == currentIndex
            (holder.itemView as TextView).apply {
                text = if (isLocked(ep)) "${ep.episodeNumber}🔒" else "${ep.episodeNumber}"
                setTextColor(context.getColor(if (current) R.color.main_color else R.color.AFF333333))
                setBackgroundColor(context.getColor(if (current) R.color.episode_cell_current_bg else R.color.AFFF6F6F6))
            }
        }
    }
}
