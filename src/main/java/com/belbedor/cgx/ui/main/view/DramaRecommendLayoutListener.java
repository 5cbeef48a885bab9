/*
 * Once a layout pass has produced a first child, sets the recommendation list's height from that
 * child's measured height and then unregisters itself.
 */
package com.belbedor.cgx.ui.main.view;

import android.view.View;

/**
 * 布局完成后按首个子项高度和行数撑高列表，执行一次后移除自身
 */
public final class DramaRecommendLayoutListener implements View.OnLayoutChangeListener {
    public final DramaRecommendView recommendView;
    public final int columns;

    public DramaRecommendLayoutListener(DramaRecommendView recommendView, int columns) {
        this.recommendView = recommendView;
        this.columns = columns;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View firstChild = recommendView.recyclerView.getChildAt(0);
        // With no child yet the listener stays registered and tries again on the next layout
        // change.
        if (firstChild == null) return;

        int itemHeight = firstChild.getMeasuredHeight();
        DramaRecommendView dramaRecommendView = recommendView;
        int gapSize = dramaRecommendView.dpToPx(dramaRecommendView.darkMode ? 6 : 8);
        // The item height is multiplied by columns, with one gap between each pair: 6 dp in dark
        // mode, 8 dp otherwise. Items of 200 px, three columns and a 16 px gap give 600 + 32 = 632
        // px.
        int totalScrollRange = (itemHeight * columns) + ((columns - 1) * gapSize);

        // The height only grows; a list that is already taller keeps its size.
        if (totalScrollRange > recommendView.recyclerView.getHeight()) {
            recommendView.recyclerView.getLayoutParams().height = totalScrollRange;
            recommendView.recyclerView.requestLayout();
        }

        recommendView.recyclerView.removeOnLayoutChangeListener(this);
    }
}
