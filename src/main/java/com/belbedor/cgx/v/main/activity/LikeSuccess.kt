/*
 * On like success, updates the item at activity.pendingIndex with the server's count and state,
 * then broadcasts the DTO on the "dramaLikedChanged" LiveEventBus channel.
 */
package com.belbedor.cgx.v.main.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.data.main.EpisodeInteractionDTO

internal class LikeSuccess(
    private val activity: DramaDetailActivity
) : (EpisodeInteractionDTO) -> Unit {

    override fun invoke(dto: EpisodeInteractionDTO) {
        val activity = this.activity
        DramaDetailActivity.getBinding(
            activity
        ).auiVideoListView.updateLike(activity.pendingIndex, dto.likeCount, dto.isLiked)
        LiveEventBus.get<EpisodeInteractionDTO>(
            "dramaLikedChanged"
        ).post(dto)
    }
}
