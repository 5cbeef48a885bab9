package com.belbedor.cgx.v.main.activity

internal class ListScrollHandler(
    private val activity: DramaDetailActivity,
) : (Int) -> Unit {

    /**
     * Passes the position to the list view's scrollToPage without any range check.
     */
    override fun invoke(position: Int) {
        activity.binding.auiVideoListView.scrollToPage(position)
    }
}
