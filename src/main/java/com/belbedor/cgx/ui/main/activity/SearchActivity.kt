/*
 * A screen that searches dramas by title and shows the results in a paged, three-column grid.
 * performSearch trims the box's text, rejects empty input, stores it in keyword and refreshes
 * paging. Paging then calls the listener set in initListener, which asks the view model for a page
 * using the current keyword. Results arriving through searchResults are handed back to paging, or
 * an error is shown and paging is told the load failed. initView must run before initListener,
 * because initListener uses adapter and paging.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.databinding.ActivitySearchBinding
import com.belbedor.cgx.utils.GridSpacingItemDecoration
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import ext.parseData

/**
 * Drama search by title: the keyword comes from the box (IME search or the search button) or from
 * "extra_keyword"; results page through searchByTitle into searchResults.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private val viewModel: DramaViewModel by viewModels()
    /**
     * Reuses the grid adapter from TheaterFilterActivity. It is created in initView.
     */
    lateinit var adapter: TheaterFilterActivity.DramaAdapter
    private lateinit var paging: Paging<PopularDrama>
    /**
     * The last accepted search term. Every page request reads it when the request is made.
     */
    private var keyword = ""

    override fun initView() {
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(12f), true))
        adapter = TheaterFilterActivity.DramaAdapter()
        paging = Paging(adapter, binding.recyclerView, binding.refreshLayout, lifecycle)
        // A page of 9 results fills three rows of the three-column grid.
        paging.pageSize = 9
    }

    override fun initObserve() {
        viewModel.searchResults.observe(this) { resp ->
            resp.parseData {
                // The second argument is true while the server reports more pages, that is, while
                // page.last is false.
                onSuccess = { page -> paging.loadData(page.content, !page.last) }
                onError = { _, msg ->
                    showToast(msg)
                    paging.onLoadError()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener { performSearch() }
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        adapter.setOnItemClickListener(ActivityItemClickListener(this, 0) as BaseQuickAdapter.OnItemClickListener<PopularDrama>)
        // The lambda reads keyword when it runs, not when it is set, so a new search followed by
        // refresh fetches the new term.
        paging.listener = PageRangeCallback { page, size -> viewModel.searchByTitle(page, size, keyword) }
    }

    /**
     * Runs only when the launch intent carries a non-empty keyword. It fills the box with that
     * keyword and searches at once.
     */
    override fun afterInit() {
        val initial = intent.getStringExtra(EXTRA_KEYWORD)
        if (!initial.isNullOrEmpty()) {
            binding.etSearch.setText(initial)
            performSearch()
        }
    }

    /** An empty (or blank) keyword is not searched. */
    fun performSearch() {
        // A null text becomes "", and surrounding whitespace is removed, so input of only spaces
        // counts as empty.
        val text = binding.etSearch.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            showToast("请输入搜索内容")
            return
        }
        // keyword must be set before refresh, because the paging callback reads it.
        keyword = text
        paging.refresh()
    }

    companion object {
        const val EXTRA_KEYWORD = "extra_keyword"

        /**
         * Forwards to Starter. A null keyword is put in the intent as a null extra, and afterInit
         * then skips the search.
         */
        fun start(context: Context, keyword: String?) = Starter.start(context, keyword)
    }

    object Starter {
        fun start(context: Context, keyword: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra(EXTRA_KEYWORD, keyword))
        }
    }
}
