/*
 * Shows a titled grid of popular dramas in one of two styles, fixed at inflation by a boolean
 * styled attribute. Dark mode uses two padded columns with favorite and category badges. Light
 * mode uses three columns with a tag, a play count and a VIP badge. While attached, the view
 * observes the popular-drama LiveData of a DramaViewModel scoped to its host activity, starts a
 * load, and listens on the "dramaFavoriteChanged" bus; detaching removes both observers.
 * onDataChanged, reachable through the companion, submits the list and adds a layout listener
 * sized by the row count.
 */
package com.belbedor.cgx.ui.main.view

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.R
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.InteractionObserver
import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.ui.main.activity.DramaRecommendClickListener
import com.belbedor.cgx.ui.main.activity.ResultObserver
import com.belbedor.cgx.utils.GridSpacingItemDecoration
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import common.ArrayUtils
import handler.ResponseHandler
import app.drama.ui.DramaPlayerViewHolder

class DramaRecommendView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        var itemClickListener: ((PopularDrama) -> Unit)? = null

        // Both observers are kept so detaching can remove the exact instances that were
        // registered.
        private var dramaObserver: ResultObserver? = null
        private var favoriteObserver: InteractionObserver? = null

        // Bind code reads this for every row, but the column count and card layout are fixed in
        // init. Changing it after construction makes the two disagree.
        @JvmField var darkMode = false
        private val titleView: TextView
        @JvmField val recyclerView: RecyclerView
        val adapter: DramaCardAdapter

        // Walks the ContextWrapper chain to find a FragmentActivity. If none is found, the result
        // is null, so no view model is created and nothing loads.
        private val activityLazy by lazy {
            var ctx: Context = context
            while (ctx is ContextWrapper) {
                if (ctx is FragmentActivity) return@lazy ctx
                ctx = ctx.baseContext
            }
            ctx as? FragmentActivity
        }
        // Scoping the ViewModelProvider to the activity returns the instance shared with
        // everything else in that activity.
        private val viewModelLazy by lazy {
            activityLazy?.let { ViewModelProvider(it).get(DramaViewModel::class.java) }
        }

        init {
            // Index 0 of the attribute set is read as darkMode, with false as the default; the
            // TypedArray must be recycled once it has been read.
            val ta = context.obtainStyledAttributes(attrs, ArrayUtils.dramaRecommendViewAttrs, 0, 0)
            darkMode = ta.getBoolean(0, false)
            ta.recycle()

            // Inflated with attachToRoot set to true, so the layout's views become children of
            // this frame before the findViewById calls.
            LayoutInflater.from(context).inflate(R.layout.layout_drama_recommend_view, this, true)
            titleView = findViewById(R.id.tv_section_title)
            recyclerView = findViewById(R.id.rv_recommendations)

            if (darkMode) {
                titleView.setTextColor(Color.WHITE)
                titleView.setTextSize(14f)
                titleView.setTypeface(titleView.typeface, Typeface.NORMAL)
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                // Example: at density 3.0, 10dp gives 30.5, which truncates to 30px.
                val sidePadding = dpToPx(10)
                recyclerView.setPadding(sidePadding, 0, sidePadding, 0)
                // Turning off clipping lets cards scroll into the side padding instead of being
                // cut at its edge.
                recyclerView.clipToPadding = false
                recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 10, false))
            } else {
                recyclerView.layoutManager = GridLayoutManager(context, 3)
                recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 8, false))
            }
            recyclerView.setHasFixedSize(false)
            // Nested scrolling is off so an enclosing scroll view moves the grid as one block.
            recyclerView.isNestedScrollingEnabled = false

            val layoutRes =
                if (darkMode) {
                    R.layout.item_drama_recommend_card_dark
                } else {
                    R.layout.item_drama_recommend_card
                }
            adapter = DramaCardAdapter(layoutRes)
            adapter.setOnItemClickListener(DramaRecommendClickListener(this, 1))
            recyclerView.adapter = adapter
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Without a lifecycle owner there is no drama observer and no load, but the favorite
            // observer is still registered below.
            val lifecycleOwner = findViewTreeLifecycleOwner()
            if (lifecycleOwner != null) {
                viewModelLazy?.let { vm ->
                    dramaObserver = ResultObserver(this, 2).also { obs ->
                        vm.popularDramas.observe(lifecycleOwner, obs)
                    }
                    // A load is requested on every attach, including each reattach.
                    vm.loadPopularDramas()
                }
            }
            // observeForever is not bound to a lifecycle, so only onDetachedFromWindow removes it.
            favoriteObserver =
                InteractionObserver(this, 2).also { observer ->
                    LiveEventBus.get<Any?>("dramaFavoriteChanged").observeForever(observer)
                }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // The stored instance is removed and cleared, so the next attach registers a fresh
            // observer.
            dramaObserver?.let { obs ->
                viewModelLazy?.popularDramas?.removeObserver(obs)
            }
            dramaObserver = null
            favoriteObserver?.let {
                LiveEventBus.get<Any?>("dramaFavoriteChanged").removeObserver(it)
            }
            favoriteObserver = null
        }

        // Adding 0.5 before truncating rounds to the nearest pixel.
        fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        fun setOnItemClickListener(listener: (PopularDrama) -> Unit) {
            itemClickListener = listener
        }

        fun setSectionTitle(title: String) {
            titleView.text = title
        }

        private fun onDataChanged(resp: BaseResp<PageDiscoverDramaCard>) {
            ResponseHandler.parseData(resp) {
                onSuccess = {
                    adapter.submitList(ArrayList(it.content))
                    val itemCount = it.content.size
                    val columns = if (darkMode) 2 else 3
                    // 按列数向上取整得到行数
                    val estimatedRows = (itemCount + columns - 1) / columns
                    if (estimatedRows > 0) {
                        recyclerView.addOnLayoutChangeListener(
                            DramaRecommendLayoutListener(this@DramaRecommendView, estimatedRows),
                        )
                    }
                }
            }
        }

        inner class DramaCardAdapter(
            private val layoutRes: Int,
        ) : BaseQuickAdapter<PopularDrama, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: PopularDrama?,
            ) {
                // A null item binds nothing, so a recycled row keeps whatever it showed before.
                val drama = item ?: return

                if (darkMode) {
                    holder.getView<ImageView>(R.id.iv_cover).loadImage(drama.coverImage)
                    holder.getView<TextView>(R.id.tv_title).text = drama.title

                    // A null favorite count counts as 0, which hides the badge.
                    val favorites = drama.favoriteCount ?: 0L
                    val favoriteBadge = holder.getView<TextView>(R.id.tv_favorite_count)
                    if (favorites > 0) {
                        val count = DramaPlayerViewHolder.CountFormatter.formatCount(favorites.toInt())
                        favoriteBadge.text = "收藏$count"
                        favoriteBadge.visibility = View.VISIBLE
                    } else {
                        favoriteBadge.visibility = View.GONE
                    }

                    // Uses the first tag; a null or empty tag list gives an empty string, which
                    // hides the badge.
                    val category =
                        drama.tagList?.let { it.firstOrNull() }
                            .orEmpty()
                    val categoryBadge = holder.getView<TextView>(R.id.tv_category_tag)
                    if (category.isNotEmpty()) {
                        categoryBadge.text = category
                        categoryBadge.visibility = View.VISIBLE
                    } else {
                        categoryBadge.visibility = View.GONE
                    }
                } else {
                    holder.getView<ImageView>(R.id.iv_cover).loadImage(drama.coverImage)
                    holder.getView<TextView>(R.id.tv_title).text = drama.title

                    // The tag list is tried first and the badges second. Example: tags [] and
                    // badges ["免费"] show "免费" as the tag.
                    val tagText =
                        (drama.tagList?.let { it.firstOrNull() })
                            ?: drama.badges?.let { it.firstOrNull() }
                            .orEmpty()
                    val tagView = holder.getView<TextView>(R.id.tv_tag)
                    if (tagText.isNotEmpty()) {
                        tagView.text = tagText
                        tagView.visibility = View.VISIBLE
                    } else {
                        tagView.visibility = View.GONE
                    }

                    val playCount = drama.playCount ?: 0L
                    holder.getView<TextView>(R.id.tv_play_count).text =
                        DramaPlayerViewHolder.CountFormatter.formatCount(playCount.toInt())

                    val vipBadge = holder.getView<TextView>(R.id.tv_vip_badge)
                    // A badge counts as free if it contains "免费", matched case-sensitively. Null
                    // badges count as not free, so the VIP badge is shown.
                    val isFree = drama.badges?.any { it.contains("免费", false) } == true
                    vipBadge.visibility = if (isFree) View.GONE else View.VISIBLE
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): QuickViewHolder = QuickViewHolder(layoutRes, parent)
        }

        companion object {
            @JvmStatic
            fun onDataChanged(view: DramaRecommendView, resp: BaseResp<PageDiscoverDramaCard>) = view.onDataChanged(resp)
        }
    }
