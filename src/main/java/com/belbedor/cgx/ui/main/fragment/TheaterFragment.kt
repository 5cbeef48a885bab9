/*
 * Shows a two-column grid of popular dramas, loaded page by page. initData wires up the adapter
 * and paging that initView creates, so it depends on initView having run. When paging asks for a
 * range, the view model fetches it, and the observed discoverDramas response feeds the page back
 * into paging or reports an error. The first resume triggers the initial load. DramaAdapter binds
 * each drama's cover, hot badge, counts, title, first tag and favourite count.
 */
package com.belbedor.cgx.ui.main.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.VideoListClickListener
import com.belbedor.cgx.base.fragment.BaseFragment
import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.databinding.FragmentTheaterBinding
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.view.login.activity.LoginTargetObserver
import com.belbedor.cgx.utils.GridSpacingItemDecoration
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.formatCollectCount
import com.belbedor.cgx.utils.formatHotCount
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.utils.showFragmentToast
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import app.drama.ui.ActivityClickListener as IndexedClickListener
import app.drama.ui.DialogClickListener as SwitchClickListener
import ext.parseData
import com.gyf.immersionbar.ImmersionBar

class TheaterFragment : BaseFragment<FragmentTheaterBinding>() {

    private val viewModel: DramaViewModel by viewModels()
    /**
     * Assigned in initView; since it is lateinit, reading it earlier throws.
     */
    lateinit var adapter: DramaAdapter
    private lateinit var paging: Paging<PopularDrama>

    override fun initData() {
        binding.clSearch.setOnClickListener(IndexedClickListener(9, this))
        binding.llFilter.setOnClickListener(VideoListClickListener(6, this))
        binding.llNewDrama.setOnClickListener(SwitchClickListener(5, this))
        adapter.setOnItemClickListener(androidx.camera.camera2.internal.compat.workaround.a(2, this) as BaseQuickAdapter.OnItemClickListener<PopularDrama>)
        // Paging supplies the start index and size it needs. The result comes back through the
        // discoverDramas observer, not through this callback.
        paging.listener = object : PageRangeCallback {
            override fun onPageRange(startIndex: Int, pageSize: Int) {
                viewModel.getTheaterList(startIndex, pageSize)
            }
        }
    }

    override fun initObserve() {
        viewModel.discoverDramas.observe(this, LoginTargetObserver({ resp ->
            (resp as BaseResp<PageDiscoverDramaCard>).parseData {
                // pageData.last marks the final page, so !last tells paging whether another page
                // can still be requested.
                onSuccess = { pageData ->
                    paging.loadData(pageData.content, !pageData.last)
                }
                // On failure the message is shown and paging is also told the load failed.
                onError = { _, msg ->
                    showFragmentToast(this@TheaterFragment, msg)
                    paging.onLoadError()
                }
            }
        }, 5))
    }

    override fun initView(view: View) {
        // titleBar adjusts the search bar for the status bar; init then applies the settings.
        ImmersionBar.with(this).apply {
            titleBar(binding.clSearch)
            init()
        }
        val layoutManager = QuickGridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        val spacing = SizeUtils.dp2px(12f)
        // Span count 2 matches the layout manager's two columns, with 12dp between items.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spacing, true))
        adapter = DramaAdapter()
        paging = Paging(adapter, binding.recyclerView, binding.refreshLayout, lifecycle)
        // Each range that paging requests holds 10 dramas.
        paging.pageSize = 10
    }

    override fun onFirstResume() {
        // The first fetch waits for the first resume, not for view creation.
        paging.refresh()
    }

    class DramaAdapter : BaseQuickAdapter<PopularDrama, QuickViewHolder>() {

        /**
         * item may be null, so each read falls back: no badge, an empty title, no tag, and 0
         * favourites for the colour check.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PopularDrama?) {
            holder.getView<ImageView>(R.id.iv_cover).loadImage(url = item?.coverImage, radius = 8)

            // 热门标识：badges 或 tagList 中含 "爆剧" 时显示
            val isHot = item?.badges?.contains("爆剧") ?: false || item?.tagList?.contains("爆剧") ?: false
            // An item is hot if the hot tag is in either badges or tagList; a null list counts as
            // not containing it.
            holder.setGone(R.id.tv_hot_badge, !isHot)

            // 播放量
            holder.setText(R.id.tv_play_count, formatHotCount(item?.playCount))

            // 剧名
            holder.setText(R.id.tv_title, item?.title ?: "")

            // 标签（如果 tags 中除了 “爆剧” 还剩有效值则显示第一个）
            val tags = item?.tagList?.filter { it != "爆剧" }?.take(2) ?: emptyList()
            // The hot tag is filtered out so it is not shown twice, and only the first remaining
            // tag fills tv_tag1. For tags [hot, Romance, City], tv_tag1 shows Romance.
            if (tags.isNotEmpty()) {
                // Recycled holders may carry a gone tag from an earlier item, so visibility is set
                // back explicitly.
                holder.setVisible(R.id.tv_tag1, true)
                holder.setText(R.id.tv_tag1, tags.first())
            } else {
                holder.setGone(R.id.tv_tag1, true)
            }

            // 收藏数
            holder.setText(R.id.tv_fav_count, formatCollectCount(item?.favoriteCount))
            // The colour is set only when the formatted count is non-empty. At 10000 or more
            // favourites it uses main_color, so 12000 is highlighted and 9999 gets AFF666666.
            if (!formatCollectCount(item?.favoriteCount).isEmpty()) {
                holder.getView<TextView>(R.id.tv_fav_count).setTextColor(
                    if ((item?.favoriteCount ?: 0L) >= 10000L) {
                        ContextCompat.getColor(holder.itemView.context, R.color.main_color)
                    } else {
                        ContextCompat.getColor(holder.itemView.context, R.color.AFF666666)
                    }
                )
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            // Every item uses the same layout, so viewType is not consulted.
            return QuickViewHolder(R.layout.item_theater_drama, parent)
        }
    }
}
