/*
 * Serves two list-view hooks for the detail screen: it builds and shows a share dialog for an
 * episode, and reports each visible episode id to the activity's view model.
 */
package com.belbedor.cgx.ui.main.activity

import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.ui.main.dialog.DramaShareDialog
import com.belbedor.cgx.ui.main.dialog.ShareContent

/**
 * 剧集分享按钮点击，以及把剧集 id 转交给详情页的 ViewModel。
 */
class DramaDetailShareListener(
    val activity: DramaDetailActivity
) : AUIVideoStandardListView.ShareListener, AUIVideoStandardListView.PermissionCheckListener {
    override fun onShare(episode: RecommendedEpisode, drama: HomeRecommendedDrama?) {
        // Sharing needs login, so nothing happens when ensureLoggedIn returns false.
        if (!activity.ensureLoggedIn()) return
        // Uses the passed drama, else the activity's own; with neither there is nothing to share.
        val d = drama ?: activity.drama ?: return
        val episodeJumpUrl = "https://app.example.com/share/drama?dramaId=${d.id}&episodeId=${episode.id}"
        // Description reads like 第3集 | text, falling back to the drama title when the episode
        // description is empty.
        val shareContent = ShareContent(
            dramaId = d.id,
            episodeId = episode.id,
            title = d.title,
            description = "第${episode.episodeNumber}集 | ${episode.description.ifEmpty { d.title }}",
            shareUrl = episodeJumpUrl,
            coverImage = d.coverImage
        )
        DramaShareDialog(activity, shareContent).show()
    }

    override fun onEpisodeVisible(episodeId: Long) {
        activity.viewModel.recordEpisodeVisible(episodeId)
    }
}
