/*
 * Handles two callbacks from the drama player's video list. A share request is gated on login and
 * needs drama details before a share dialog opens. An episode becoming visible asks the fragment's
 * view model for that episode's access info. No state is kept here; drama lookups go through the
 * fragment's dramasById map.
 */
package com.belbedor.cgx.ui.main.fragment

import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.ui.main.dialog.DramaShareDialog
import com.belbedor.cgx.ui.main.dialog.ShareContent

/**
 * [DramaPlayerFragment] 的监听器：
 *  - 分享交互（[AUIVideoStandardListView.ShareListener]）；
 *  - 剧集可见时拉取单集访问信息（[AUIVideoStandardListView.PermissionCheckListener]）。
 */
class DramaPlayerListener(
    private val fragment: DramaPlayerFragment
) : AUIVideoStandardListView.PermissionCheckListener,
    AUIVideoStandardListView.ShareListener {

    override fun onShare(episode: RecommendedEpisode, drama: HomeRecommendedDrama?) {
        if (!fragment.checkLogin()) return
        // The drama passed by the list is used first. Otherwise it falls back to the fragment's
        // cache, whose keys are string ids, hence the toString().
        val activeDrama = drama ?: fragment.dramasById[episode.dramaId.toString()]
        if (activeDrama == null) {
            ToastUtils.showShort("分享信息加载中，请稍后重试")
            return
        }
        val title = activeDrama.title
        // An empty episode description falls back to the drama title, so the shared text becomes
        // the episode number label followed by that title.
        val description = episode.description.ifEmpty { activeDrama.title }
        val shareDescription = "第${episode.episodeNumber}集 | $description"
        val url = "https://app.example.com/share/drama?dramaId=${activeDrama.id}&episodeId=${episode.id}"
        val content = ShareContent(
            dramaId = activeDrama.id,
            episodeId = episode.id,
            title = title,
            description = shareDescription,
            shareUrl = url,
            coverImage = activeDrama.coverImage
        )
        // The dialog needs a Context, so this must run while the fragment is attached.
        DramaShareDialog(fragment.requireContext(), content).show()
    }

    override fun onEpisodeVisible(episodeId: Long) {
        fragment.getViewModel().fetchSingleEpisodeAccessInfo(episodeId)
    }

}
