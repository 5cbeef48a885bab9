/*
 * Runs a search when the soft keyboard's search action fires in MineFragment's search box. Blank
 * input only shows a toast. A real keyword is stored on the fragment, the hint is swapped for the
 * tab bar and result list, the history tab is selected, and the search paging reloads.
 */
package com.belbedor.cgx.ui.main.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.setViewVisible
import com.belbedor.cgx.utils.showFragmentToast

/**
 * [MineFragment] 搜索框的软键盘回车监听：
 * 输入为空时提示，否则记录关键词并刷新搜索结果。
 */
class MineSearchEditorListener(
    private val fragment: MineFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for other IME actions leaves their default handling in place.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.binding.apply {
            val keyword = etSearchInput.text.toString().trim()
            if (keyword.isEmpty()) {
                showFragmentToast(fragment, "请输入搜索内容")
            } else {
                // 记录搜索关键词
                fragment.searchKeyword = keyword
                // 切换到搜索结果视图，默认选中"历史记录"标签
                tvSearchHint.hideView()
                llSearchTabBar.setViewVisible(true)
                refreshSearch.setViewVisible(true)
                fragment.updateSearchTabs("history")
                // Refresh runs last, after searchKeyword and the selected tab have already been
                // updated.
                fragment.searchPaging.refresh()
            }
        }
        // Returns true even for blank input, so the search action counts as consumed either way.
        return true
    }
}
