/*
 * Shows a row of filter chips for each group of discover options and a three-column, paged grid of
 * dramas that matches the chosen filters. initRecyclerView builds the adapter and Paging, then
 * asks the view model for filter groups. The discoverOptions observer rebuilds filterGroups and
 * the chip rows. A chip tap writes its value into selectedValues, restyles that group's chips and
 * refreshes paging. The paging listener then sends a copy of selectedValues to getDiscoverDramas,
 * and the searchResults observer passes each page back to paging.
 */
package com.belbedor.cgx.ui.main.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.FilterGroupDTO
import com.belbedor.cgx.data.main.FilterOptionDTO
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.databinding.ActivityTheaterFilterBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.utils.GridSpacingItemDecoration
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.formatCollectCount
import com.belbedor.cgx.utils.formatHotCount
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.utils.showToast
import com.noober.background.view.BLTextView
import ext.parseData

/**
 * 筛选页面
 * 支持动态筛选组合
 */
class TheaterFilterActivity : BaseTitleActivity<ActivityTheaterFilterBinding>() {

    private val viewModel: DramaViewModel by viewModels()
    /**
     * Assigned in initRecyclerView; tap handlers and result observers use it, so they must not run
     * before that.
     */
    lateinit var adapter: DramaAdapter
    lateinit var paging: Paging<PopularDrama>
    

    val filterGroups = mutableListOf<FilterGroupDTO>()
    /**
     * Maps each group's param to its selected option value; a null value is kept as an entry
     * rather than dropped.
     */
    val selectedValues = mutableMapOf<String, Any?>()

    
    /**
     * Holds each group's chips in the same order as that group's options, which lets
     * refreshTagStyles pair them by index.
     */
    private val optionViews = mutableMapOf<String, MutableList<BLTextView>>()

    
    /**
     * Created once on first use and shared by every selected chip.
     */
    private val mediumTypeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }

    override fun initObserve() {

        viewModel.discoverOptions.observe(this) { resp ->
            resp.parseData {
                onSuccess = { data ->
                    filterGroups.clear()
                    val converted = data.groups.map { group ->
                        val allOpt = arrayListOf(FilterOptionDTO("全部${group.name}", "all", true))
                        // Options with a null value are dropped, so no chip can carry null.
                        val filteredOptions = group.options.filter {
                            it.value != null
                        }
                        group.copy(options = filteredOptions + allOpt)
                    }
                    filterGroups.addAll(converted)
                    renderFilterGroups()
                }
                onError = { _, msg ->
                    showToast(msg)
                }
            }
        }


        viewModel.searchResults.observe(this) { resp ->
            resp.parseData {
                onSuccess = { page ->
                    paging.loadData(page.content, !page.last)
                }
                onError = { _, msg ->
                    showToast(msg)
                    paging.onLoadError()
                }
            }
        }
    }


    private fun renderFilterGroups() {
        val container = binding.llFilterContainer
        container.removeAllViews()
        optionViews.clear()
        // Each options response resets every selection to its group's defaults.
        selectedValues.clear()

        filterGroups.forEach { group ->

            val defaultOpt = group.options.firstOrNull { it.defaultSelected }
            // The first option flagged as default wins. A server default therefore beats the
            // appended "all" option, and a group with no default stores null.
            selectedValues[group.param] = defaultOpt?.value


            val row = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = SizeUtils.dp2px(6f) }
            }




            val hScroll = HorizontalScrollView(this).apply {
                isHorizontalScrollBarEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }


            val tagContainer = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            hScroll.addView(tagContainer)
            row.addView(hScroll)

            container.addView(row)


            val tags = mutableListOf<BLTextView>()
            group.options.forEachIndexed { _, option ->
                val tag = LayoutInflater.from(this).inflate(
                    R.layout.item_filter_tag, tagContainer, false
                ) as BLTextView

                tag.text = option.label
                // The param is captured per chip, so each click writes to its own group's key.
                val paramCopy = group.param
                tag.setOnClickListener { 
                    selectedValues[paramCopy] = option.value
                    refreshTagStyles(paramCopy)
                    paging.refresh()
                }
                // Gives the chip its first style, which works because this group's default was
                // stored just above.
                updateTagStyle(tag, group.param, option.value)
                tagContainer.addView(tag)
                tags.add(tag)
            }
            optionViews[group.param] = tags
        }
    }


    fun updateTagStyle(tag: BLTextView, param: String, value: Any?) {
        // Chips are matched by value equality, so two options with equal values would both look
        // selected.
        val isSelected = selectedValues[param] == value
        if (isSelected) {
            tag.setTextColor(Color.parseColor("#FA4959"))
            tag.typeface = mediumTypeface

            // A new rounded drawable replaces the inflated background on every style change.
            tag.background = GradientDrawable().apply {
                setColor(Color.parseColor("#FAF4F4"))
                cornerRadius = SizeUtils.dp2px(5f).toFloat()
            }
        } else {
            tag.setTextColor(Color.parseColor("#000000"))
            tag.typeface = Typeface.DEFAULT

            tag.background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = SizeUtils.dp2px(5f).toFloat()
            }
        }
    }


    fun refreshTagStyles(param: String) {
        // Indexes tags by option position, which relies on renderFilterGroups having built both
        // lists in the same order.
        val group = filterGroups.find { it.param == param } ?: return
        val tags = optionViews[param] ?: return
        group.options.forEachIndexed { i, option ->
            updateTagStyle(tags[i], param, option.value)
        }
    }

    override fun initTitle() {
        super.initTitle()
        setTitleText("筛选")
    }

    override fun initRecyclerView() {

        // With three columns, the page size of 9 below fills three full rows.
        val layoutManager = QuickGridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(
            spanCount = 3,
            spacing = SizeUtils.dp2px(12f),
            includeEdge = true
        ))
        adapter = DramaAdapter()
        paging = Paging<PopularDrama>(adapter, binding.recyclerView, binding.refreshLayout, lifecycle).apply {
            pageSize = 9
        }

        // Filter options are requested only after paging exists, so rendering and chip taps can
        // safely use it.
        viewModel.getFilterOptions()
    }



    /**
     * Reloads from the first page with the current selections.
     */
    override fun refreshList() {
        paging.refresh()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun bindListeners() {
        adapter.setOnItemClickListener(DramaListItemClickListener(0, this))
        paging.listener = object : PageRangeCallback {
            override fun onPageRange(pageIndex: Int, pageSize: Int) {
                // toMap sends a snapshot, so later taps cannot change the filters of a request
                // already sent.
                viewModel.getDiscoverDramas(pageIndex, pageSize, selectedValues.toMap())
            }
        }
    }

    /**
     * 剧集列表适配器
     */
    class DramaAdapter : BaseQuickAdapter<PopularDrama, QuickViewHolder>() {
        /**
         * item may be null; each field then falls back to an empty or default display.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PopularDrama?) {
            holder.getView<ImageView>(R.id.iv_cover)
                .loadImage(item?.coverImage, radius = 8)


            // The hot badge shows if the marker appears in either badges or tagList.
            val isHot = item?.badges?.contains("爆剧") == true || item?.tagList?.contains("爆剧") == true
            holder.setGone(R.id.tv_hot_badge, !isHot)

            holder.setText(R.id.tv_play_count, formatHotCount(item?.playCount))
            holder.setText(R.id.tv_title, item?.title ?: "")

            // The hot marker is left out and at most two tags are kept, but only the first is
            // shown.
            val tags = item?.tagList?.filter { it != "爆剧" }?.take(2) ?: emptyList()
            if (tags.isNotEmpty()) {
                holder.setVisible(R.id.tv_tag1, true)
                holder.setText(R.id.tv_tag1, tags.first())
            } else {
                holder.setGone(R.id.tv_tag1, true)
            }
            val favCount = formatCollectCount(item?.favoriteCount)
            holder.setText(R.id.tv_fav_count, favCount)
            

            // The count colour is set only when formatted text exists. For example, 12000
            // favourites uses main_color, while 9999 uses the grey colour.
            if (favCount.isNotEmpty()) {
                val context = holder.itemView.context
                val drawable = if ((item?.favoriteCount ?: 0L) >= 10000L) {
                    ContextCompat.getColor(context, R.color.main_color)
                } else {
                    ContextCompat.getColor(context, R.color.AFF666666)
                }
                holder.getView<TextView>(R.id.tv_fav_count).setTextColor(drawable)
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_theater_drama, parent)
        }
    }
}
