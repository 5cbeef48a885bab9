/*
 * Adds page-style selection to the shared list layout manager: a snap helper aligns one item at a
 * time. viewPagerListener.onPageSelected fires in three cases: when scrolling settles on a new
 * item, on every scrollToPosition, and in one touch-release case at the top of the list. Attaching
 * to a RecyclerView wires up the snap helper, child-attach listener, touch listener and scroll
 * listener. Old listeners are removed first, so repeated attaches do not stack them. scrollDy and
 * lastSelectedPosition carry state from the scroll callbacks to onTouch and to the idle check.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListLayoutManager
import app.drama.adapter.VideoListAttachListener

/**
 * 标准视频列表的自定义 LayoutManager：吸附对齐，选中页变化时通知 [viewPagerListener]。
 */
class AUIVideoStandardListLayoutManager(context: Context) : AUIVideoListLayoutManager(context),
    View.OnTouchListener {
    /**
     * Holds the most recent dy from onScrolled; a negative value means the latest scroll step
     * moved toward the start of the list, which onTouch checks.
     */
    var scrollDy = 0
    /**
     * Starts at 0, so settling on item 0 after the first attach does not raise onPageSelected.
     */
    var lastSelectedPosition = 0
    val childAttachListener = VideoListAttachListener(this)
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)

        // SnapHelper installs itself as the fling listener and rejects a RecyclerView that already
        // has one, so this check keeps a second attach from trying again.
        recyclerView.onFlingListener ?: snapHelper.attachToRecyclerView(recyclerView)

        // Removing before adding means reattaching to the same RecyclerView leaves exactly one
        // registration.
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener)
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
        recyclerView.setOnTouchListener(this)

        // Only the scroll listener from the previous attach is removed; the new one is stored
        // through also, so the next attach can remove it.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Selection is decided only when scrolling stops, from the view the snap helper
                // would align. For example, with lastSelectedPosition 2, settling on item 3 fires
                // onPageSelected(3) once, while snapping back to 2 fires nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(this@AUIVideoStandardListLayoutManager) ?: return
                    val selectedPosition = getPosition(snapView)

                    val currentListener = viewPagerListener

                    if (currentListener != null && lastSelectedPosition != selectedPosition) {
                        currentListener.onPageSelected(selectedPosition)
                    }
                    // Updated even when no listener is set, so a listener added later is compared
                    // against the real position.
                    lastSelectedPosition = selectedPosition
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this@AUIVideoStandardListLayoutManager.scrollDy = dy
            }
        }.also { scrollListener = it })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            // 寻找当前的吸附对齐的item
            val centerView = snapHelper.findSnapView(this) ?: return false
            val itemPosition = getPosition(centerView)

            val listener = viewPagerListener
            // 停在第一条、最近一次向上滚动且只有一个子 View 时，重新通知选中第一条
            if (itemPosition == 0 && scrollDy < 0 && listener != null && childCount == 1) {
                listener.onPageSelected(itemPosition)
            }
        }
        // Returning false leaves the event to RecyclerView's own dragging and flinging.
        return false
    }

    override fun scrollToPosition(position: Int) {

        super.scrollToPosition(position)

        // Fired on every call, even when position is already the selected one, and
        // lastSelectedPosition is left unchanged.
        viewPagerListener?.onPageSelected(position)
    }

    /**
     * 捕获并忽略布局时的 IndexOutOfBoundsException。
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // ignore
        }
    }

    /**
     * Both scroll overrides pass straight through to the base class, with no change to dx, dy or
     * the result.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ): Int {
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ): Int {
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
