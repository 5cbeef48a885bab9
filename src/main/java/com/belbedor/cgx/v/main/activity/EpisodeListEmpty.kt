/*
 * Handles an empty episode-list result by dismissing the loading state and hiding the retry view.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.utils.hideView

internal class EpisodeListEmpty(
    private val activity: DramaDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        hideView(DramaDetailActivity.getBinding(activity).llErrorRetry)
    }
}
