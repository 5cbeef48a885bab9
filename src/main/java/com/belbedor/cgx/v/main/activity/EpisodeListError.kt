/*
 * On an episode-list failure, dismisses the loading state and shows the retry view; the error code
 * and message are not used.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.utils.setViewVisible

internal class EpisodeListError(
    private val activity: DramaDetailActivity
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        activity.dismissLoading()
        DramaDetailActivity.getBinding(activity).llErrorRetry.setViewVisible(true)
    }
}
