/*
 * Turns both paging callbacks into one onPageRange call; a refresh becomes start 0 with the page
 * size as count.
 */
package com.belbedor.cgx.utils;

/**
 * 分页操作回调
 */
public interface PageRangeCallback extends Paging.PagingListener {

    void onPageRange(int start, int count);

    @Override
    default void refreshPage(int pageSize) {
        onPageRange(0, pageSize);
    }

    @Override
    default void loadPage(int start, int count) {
        onPageRange(start, count);
    }
}
