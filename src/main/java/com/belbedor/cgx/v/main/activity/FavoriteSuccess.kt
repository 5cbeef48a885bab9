/*
 * On favorite success, sets the list view's count and state from the server response, then posts
 * the same DTO on the "dramaFavoriteChanged" LiveEventBus channel for other observers.
 */
package com.belbedor.cgx.v.main.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.data.main.EpisodeInteractionDTO

internal class FavoriteSuccess(
    private val activity: DramaDetailActivity
) : (EpisodeInteractionDTO) -> Unit {

    override fun invoke(dto: EpisodeInteractionDTO) {
        val activity = this.activity
        DramaDetailActivity.getBinding(
            activity
        ).auiVideoListView.updateFavorite(dto.favoriteCount, dto.isFavorited)
        LiveEventBus.get<EpisodeInteractionDTO>(
            "dramaFavoriteChanged"
        ).post(dto)
    }
}
