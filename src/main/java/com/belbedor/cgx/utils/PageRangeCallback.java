package com.belbedor.cgx.utils;

/**
 * 分页操作回调
 */
public abstract class PageRangeCallback implements Paging.PagingListener {

    public abstract void onPageRange(int start, int count);

    @Override
    public final void refreshPage(int pageSize) {
        // A refresh always starts at offset 0, so subclasses handle it as a first-page load.
        onPageRange(0, pageSize);
    }

    @Override
    public final void loadPage(int start, int count) {
        onPageRange(start, count);
    }
}
