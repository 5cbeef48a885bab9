/*
 * Abstract paged list of drama episodes built on a RecyclerView. The constructor inflates the
 * layout and wires an adapter and a layout manager that subclasses supply, then registers this
 * view as their click, seek-bar, view-click and page listener. Page selection updates
 * mSelectedPosition, while most player callbacks are empty hooks. The adapter is removed on detach
 * and set again on attach.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideolistcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.drama.adapter.DramaPlayerAdapter
import app.drama.ui.BaseEpisodeAdapter
import app.drama.ui.DramaPlayerViewHolder
import com.aliyun.player.bean.InfoBean
import com.belbedor.cgx.R
import com.belbedor.cgx.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListLayoutManager
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.adapter.AUIVideoStandardListLayoutManager
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import listener.EpisodeItemClickListener
import listener.EpisodeViewClickListener
import listener.OnPageSelectedListener
import listener.ProgressListener
import listener.RefreshListener

/**
 * Des     父类. 里面的方法和属性不要做逻辑实现，不可实例化，这里初始化recyclerview
 */
abstract class AUIVideoListView : FrameLayout, EpisodeItemClickListener,
    EpisodeViewClickListener, ProgressListener,
    OnPageSelectedListener {
    var mContext: Context? = null
    var mRecyclerView: RecyclerView? = null
    private var layoutManager: AUIVideoListLayoutManager? = null

    //选中的页面索引
    var mSelectedPosition: Int = DEFAULT_POSITION
    var mAUIVideoListAdapter: BaseEpisodeAdapter? = null
    var mDramaInfo: HomeRecommendedDrama? = null

    /**
     * 获取当前类型
     */
    abstract val viewType: AUIVideoListViewType

    abstract fun createAdapter(): DramaPlayerAdapter
    abstract fun createLayoutManager(): AUIVideoStandardListLayoutManager

    val mDataList: MutableList<RecommendedEpisode> = ArrayList<RecommendedEpisode>()


    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    fun initView(context: Context) {
        this.mContext = context
        // With attachToRoot true, the layout is added as a child and this view is returned, so
        // findViewById searches the inflated tree.
        val inflate = LayoutInflater.from(context).inflate(R.layout.aui_video_list_view, this, true)

        val recyclerView = inflate.findViewById<RecyclerView?>(R.id.recyclerview)
        mRecyclerView = recyclerView
        // A fixed size spares the recycler from laying itself out again on adapter changes. A null
        // item animator turns off change animations between pages.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemAnimator(null)
        mRecyclerView?.setDrawingCacheEnabled(true);
        mRecyclerView?.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)

        mAUIVideoListAdapter = createAdapter()

        layoutManager = createLayoutManager()
        // Page changes from the layout manager reach onPageSelected, which records
        // mSelectedPosition.
        layoutManager?.setOnViewPagerListener(this)
        recyclerView?.setLayoutManager(layoutManager)


        recyclerView?.setAdapter(mAUIVideoListAdapter)
        // All three listeners point back at this view, so a subclass handles item clicks, seek-bar
        // changes and view clicks by overriding the interface methods.
        mAUIVideoListAdapter?.setOnItemClickListener(this)
        mAUIVideoListAdapter?.setOnSeekBarStateChangeListener(this)
        mAUIVideoListAdapter?.viewClickListener = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the adapter lets the recycler release its holders. onAttachedToWindow sets the
        // adapter again.
        mRecyclerView?.adapter = null
    }

    fun setDramaInfo(dramaInfo: HomeRecommendedDrama?) {
        mDramaInfo = dramaInfo
        // If the adapter is null, only mDramaInfo changes.
        mAUIVideoListAdapter?.fallbackDrama = dramaInfo
    }

    private fun scrollToPos(pos: Int) {
    }

    fun setOnRefreshListener(listener: RefreshListener?) {
    }

    override fun onItemActivated(position: Int) {
        findViewHolder(position)
    }

    fun findViewHolder(position: Int): DramaPlayerViewHolder? {
        return mRecyclerView?.findViewHolderForAdapterPosition(position) as DramaPlayerViewHolder?
    }

    fun scrollToPosition(position: Int) {
        // Posting delays the call until the recycler's queued work has run. Nothing happens when
        // mRecyclerView is null.
        mRecyclerView?.post { scrollToPos(position) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter is set only when none is present: a first attach keeps the one from
        // initView, and an attach after onDetachedFromWindow binds that same adapter again.
        if (mRecyclerView?.adapter == null) mRecyclerView?.adapter = mAUIVideoListAdapter
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    override fun onPageSelected(pageIndex: Int) {
        this.mSelectedPosition = pageIndex
    }

    final override fun onPrepared() {}

    override fun onRenderingStart(duration: Long) {}

    override fun onInfo(infoBean: InfoBean?) {}

    override fun hideOverlay(i: Int) {
    }
    override fun seekPlayer(progress: Long) {}

    override fun onPlayStateChanged(isPlayed: Boolean) {
    }

    override fun onCompletion() {
        // 视频完成
    }

    companion object {
        /**
         * 默认显示页面
         */
        const val DEFAULT_POSITION: Int = 0
    }
}
