/*
 * Shows a three-column grid of dramas, loaded a page at a time, each with a cover, an optional
 * badge, a title and up to two tags. Loading runs in a loop. loadData asks paging to refresh,
 * paging calls the range callback, and the callback asks the view model for the theater list. The
 * discoverDramas result is then parsed and handed back to paging. adapter and paging are lateinit
 * and are assigned only in initRecyclerView, so that must run before initListeners, initObserve or
 * loadData use them.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.databinding.ActivityNewDramaRecommendBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.utils.GridSpacingItemDecoration
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.utils.showToast
import com.noober.background.drawable.DrawableCreator
import ext.parseData

class NewDramaRecommendActivity : BaseTitleActivity<ActivityNewDramaRecommendBinding>(0) {

    private val viewModel: DramaViewModel by viewModels()
    lateinit var adapter: DramaAdapter
    /**
     * Holds the paging state that links the adapter, list, refresh layout and lifecycle. It is
     * created in initRecyclerView with 12 items per page.
     */
    private lateinit var paging: Paging<PopularDrama>

    override fun initTitle() {
        super.initTitle()
        setTitleText("新剧推荐")
    }

    override fun initRecyclerView() {
        // The span count of 3 must match the 3 passed to the spacing decoration, or the gaps will
        // not line up with the columns.
        val gridLayoutManager = QuickGridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = gridLayoutManager

        // 10dp is converted to pixels here, so the gap is the same physical size on every screen
        // density.
        val spacing = SizeUtils.dp2px(10f)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, true))

        adapter = DramaAdapter()

        paging = Paging<PopularDrama>(adapter, binding.recyclerView, binding.refreshLayout, lifecycle)
            .apply {
                pageSize = 12
            }
    }

    override fun initListeners() {
        adapter.setOnItemClickListener(DramaRecommendClickListener(this, 0))

        // The callback returns nothing. Results arrive later through discoverDramas, which
        // initObserve watches.
        paging.listener = PageRangeCallback { start, end ->
            viewModel.getTheaterList(start, end)
        }
    }

    override fun initObserve() {
        // The observer is bound to this activity's lifecycle, so it stops getting results once the
        // activity is destroyed.
        viewModel.discoverDramas.observe(this) { resp ->
            resp.parseData<PageDiscoverDramaCard> {
                // The second argument tells paging whether more pages exist. For example, a page
                // with last = false lets paging request the next range.
                onSuccess = { data ->
                    paging.loadData(data.content, !data.last)
                }
                // The error code is ignored. The message is shown, and paging is told the load
                // failed.
                onError = { code, msg ->
                    showToast(msg)
                    paging.onLoadError()
                }
            }
        }
    }

    override fun loadData() {
        paging.refresh()
    }

    inner class DramaAdapter : BaseQuickAdapter<PopularDrama, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_new_drama_card, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: PopularDrama?
        ) {
            // A null item passes a null URL straight to loadImage.
            val imgCover = holder.getView<ImageView>(R.id.iv_cover)
            imgCover.loadImage(item?.coverImage)

            // Only the first badge is shown. A null item, null badges or an empty list all give
            // null, which hides the badge.
            val badge = item?.badges?.firstOrNull()
            val tvBadge = holder.getView<TextView>(R.id.tv_badge)
            if (badge != null) {
                tvBadge.visibility = View.VISIBLE
                // Each badge is drawn as a rectangle with 3dp corners. The first known text gets a
                // fixed color, and every other text uses main_color.
                when (badge) {
                    "新剧" -> {
                        tvBadge.text = "新剧"
                        tvBadge.background = DrawableCreator.Builder()
                            .setShape(DrawableCreator.Shape.Rectangle)
                            .setSolidColor(Color.parseColor("#FF00B578"))
                            .setCornersRadius(SizeUtils.dp2px(3f)).build()
                    }

                    "蓝莓狐漫剧首发" -> {
                        tvBadge.text = "蓝莓狐漫剧首发"
                        tvBadge.background = DrawableCreator.Builder()
                            .setShape(DrawableCreator.Shape.Rectangle)
                            .setSolidColor(ContextCompat.getColor(tvBadge.context, R.color.main_color))
                            .setCornersRadius(SizeUtils.dp2px(3f))
                            .build()
                    }

                    else -> {
                        tvBadge.text = badge
                        tvBadge.background = DrawableCreator.Builder()
                            .setShape(DrawableCreator.Shape.Rectangle)
                            .setSolidColor(ContextCompat.getColor(tvBadge.context, R.color.main_color))
                            .setCornersRadius(SizeUtils.dp2px(3f))
                            .build()
                    }
                }
            } else {
                // Views are recycled, so the badge must be hidden explicitly, or a badge from an
                // earlier item would stay visible.
                tvBadge.visibility = View.GONE
            }

            // A missing title still sets an empty string, which overwrites the text left from a
            // recycled item.
            val title = item?.title ?: ""
            holder.setText(R.id.tv_title, title)
            // At most the first two tags, joined with a middle dot
            val tag = item?.tagList?.take(2)?.joinToString("·") ?: ""
            // A null item or tag list gives an empty string. For example, [A, B, C] becomes A·B
            // and [A] becomes A.
            holder.setText(R.id.tv_tag, tag)

        }
    }
}
