/*
 * Sets only the success handler for a playback-URL refresh; empty and error results get no handler
 * from this class.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodePlaybackResourceDTO
import com.belbedor.cgx.net.ResultBuilder

internal class PlaybackUrlParser(
    private val activity: DramaDetailActivity,
) : (ResultBuilder<EpisodePlaybackResourceDTO>) -> Unit {

    override fun invoke(parseData: ResultBuilder<EpisodePlaybackResourceDTO>) {
        parseData.onSuccess = PlaybackUrlSuccess(activity)
    }
}
