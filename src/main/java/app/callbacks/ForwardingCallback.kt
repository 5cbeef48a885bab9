/*
 * Forwards player info and page-selection events to the owner passed as target. onInfo casts
 * target to AuiVideoListPlayer and skips the call when its listener is null. onPageChanged casts
 * target to DramaDetailActivity, so a target of another type throws ClassCastException.
 */
package app.callbacks

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity

class ForwardingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : IPlayer.OnInfoListener, AUIVideoStandardListView.PageSelectListener {
    override fun onInfo(infoBean: InfoBean?) {
        ((target as AuiVideoListPlayer).listener ?: return).onInfo(infoBean)
    }

    override fun onPageChanged(i: Int, episode: RecommendedEpisode) {
        DramaDetailActivity.onEpisodePageChanged(target as DramaDetailActivity, i, episode)
    }
}
