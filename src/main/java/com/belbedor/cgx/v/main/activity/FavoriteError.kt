/*
 * When a favorite request fails, calls toggleFavorite on the list view; the code and message are
 * not used.
 */
package com.belbedor.cgx.v.main.activity

internal class FavoriteError(
    private val activity: DramaDetailActivity
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        DramaDetailActivity.getBinding(
            activity,
        ).auiVideoListView.toggleFavorite()
    }
}
