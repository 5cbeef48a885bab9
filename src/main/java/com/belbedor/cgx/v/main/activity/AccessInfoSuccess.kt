/*
 * Merges one access-info result into the activity's per-episode map, then pushes the whole map to
 * the video list view.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO

internal class AccessInfoSuccess(
    private val activity: DramaDetailActivity
) : (EpisodeAccessInfoDTO) -> Unit {
    override fun invoke(accessInfo: EpisodeAccessInfoDTO) {
        // The entry is keyed by the id of the episode that is current when the response arrives;
        // if there is none, the result is dropped.
        activity.currentEpisode?.let {
            val episodeIdKey = it.id.toString()
            val updatedMap = (activity.accessInfoMap ?: emptyMap()).toMutableMap()
            updatedMap[episodeIdKey] = accessInfo
            activity.accessInfoMap = updatedMap
            DramaDetailActivity.getBinding(activity).auiVideoListView.setEpisodePermissions(
                updatedMap
            )
        }
    }
}
