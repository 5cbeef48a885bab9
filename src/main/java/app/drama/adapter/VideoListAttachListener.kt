/*
 * Forwards RecyclerView child attach and detach events to the layout manager's viewPagerListener.
 * When position 0 is attached as the only child, it signals that the first page is ready, and each
 * detached child reports its adapter position as a released page. While no listener is set,
 * nothing happens.
 */
package app.drama.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.adapter.AUIVideoStandardListLayoutManager

class VideoListAttachListener(val layoutManager: AUIVideoStandardListLayoutManager) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        val layoutManagerForListener = this.layoutManager
        if (layoutManagerForListener.viewPagerListener != null &&
            layoutManagerForListener.childCount == 1 &&
            this.layoutManager.getPosition(view) == 0
        ) {
            this.layoutManager.viewPagerListener!!.onInitComplete()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val pagerListener = this.layoutManager.viewPagerListener
        if (pagerListener != null) {
            pagerListener.onPageRelease(this.layoutManager.getPosition(view))
        }
    }
}
