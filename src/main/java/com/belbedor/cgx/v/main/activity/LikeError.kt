/*
 * When a like request fails, toggles the like at activity.pendingIndex, which is read when the
 * failure arrives rather than when the request was sent.
 */
package com.belbedor.cgx.v.main.activity

internal class LikeError(
    private val activity: DramaDetailActivity
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        DramaDetailActivity.getBinding(
            activity,
        ).auiVideoListView.toggleLike(activity.pendingIndex)
    }
}
