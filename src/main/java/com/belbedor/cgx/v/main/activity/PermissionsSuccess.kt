/*
 * Replaces the activity's whole access-info map with the response and pushes it to the list view,
 * unlike AccessInfoSuccess, which merges a single entry.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO

internal class PermissionsSuccess(
    private val activity: DramaDetailActivity
) : (Map<String, EpisodeAccessInfoDTO>) -> Unit {
    override fun invoke(permissionMap: Map<String, EpisodeAccessInfoDTO>) {
        activity.accessInfoMap = permissionMap
        DramaDetailActivity.getBinding(activity).auiVideoListView.setEpisodePermissions(
            permissionMap
        )

    }
}
