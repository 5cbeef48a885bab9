/*
 * Drives page-by-page loading for a quick adapter inside a SmartRefreshLayout. A pull resets or
 * advances pageIndex and asks the listener for data. The listener answers through loadData or
 * onLoadError, and this class fills the adapter and sets the footer state. pageIndex is the shared
 * state: zero means the next result replaces the list, and anything higher means it is appended.
 * The instance observes the lifecycle and drops its listener on destroy.
 */
package com.belbedor.cgx.utils

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class Paging<T : Any>(
    private val adapter: BaseQuickAdapter<T, *>,
    recyclerView: RecyclerView,
    private val refreshLayout: SmartRefreshLayout,
    private var lifecycle: Lifecycle?
) : OnRefreshListener, OnLoadMoreListener,
    DefaultLifecycleObserver {

    /**
     * loadData reads this value at call time to choose replace or append, so a result should
     * arrive before the next pull changes it.
     */
    var pageIndex = 0
    var listener: PagingListener? = null
    var pageSize = 10
    /**
     * Becomes the adapter's state view only when a refresh returns no items.
     */
    private var emptyView: AppCompatImageView? = AppCompatImageView(recyclerView.context).apply {
        setImageResource(R.drawable.ic_public_load_empty)
        scaleType = ImageView.ScaleType.CENTER
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    init {
        lifecycle?.addObserver(this)
        // An adapter already attached to the RecyclerView is kept; this one is set only when none
        // is attached.
        if (recyclerView.adapter == null)
            recyclerView.adapter = adapter
        adapter.apply {
            isStateViewEnable = true
        }
        refreshLayout.apply {
            setEnableOverScrollDrag(false)
            setDisableContentWhenLoading(true)
            setDisableContentWhenRefresh(true)
            setOnRefreshListener(this@Paging)
            setOnLoadMoreListener(this@Paging)
            setEnableFooterFollowWhenNoMoreData(true)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increments, so after a refresh at page 0 the first load-more asks for page 1.
        val page = ++pageIndex
        listener?.loadPage(page, pageSize)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        listener?.refreshPage(pageSize)
    }

    fun onLoadError() {
        // A failed first page ends like an empty refresh: the list is cleared, the empty image
        // shows, and load-more is marked as having no more data.
        if (pageIndex == 0) {
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(true)
            finishLoad(
                emptyList(),
                pageIndex == 0,
                false
            )
        } else {
            // Undoes the increment from onLoadMore so the next load-more retries the same page;
            // for example, a failed page 3 leaves pageIndex at 2.
            pageIndex = pageIndex.minus(1)
            refreshLayout.finishLoadMore(false)
            refreshLayout.setEnableRefresh(true)
        }
    }

    /**
     * Resets to page 0 and calls the listener directly, without going through a pull on the
     * refresh layout.
     */
    fun refresh() {
        pageIndex = 0
        listener?.refreshPage(pageSize)
    }

    private fun finishLoad(list: List<T>, isRefresh: Boolean, isHasMore: Boolean) {
        val listSize = list.size
        if (isRefresh) {
            refreshLayout.finishRefresh(500)
            if (listSize == 0) {
                // Clearing the list before showing the empty view removes rows left over from an
                // earlier refresh.
                adapter.submitList(null)
                emptyView?.let {
                    adapter.stateView = it
                }
                adapter.displayEmptyView()
            } else
                adapter.submitList(list)
            if (isHasMore) refreshLayout.setNoMoreData(false) else refreshLayout.setNoMoreData(true)
        } else {
            if (listSize > 0) adapter.addAll(list)
            // When there is no more data the footer stays in that state until a refresh with more
            // data calls setNoMoreData(false).
            if (isHasMore) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * A null list is treated as empty.
     */
    fun loadData(list: List<T>?, isHasMore: Boolean) {
        finishLoad(list ?: emptyList(), pageIndex == 0, isHasMore)
    }

    interface PagingListener {
        fun refreshPage(pageSize: Int)
        fun loadPage(pageIndex: Int, pageSize: Int)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the listener keeps later pulls from calling back into a destroyed owner.
        lifecycle = null
        listener = null
    }
}
