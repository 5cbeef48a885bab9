package listener

import android.view.View

/** Clicks on a player page; the list view knows the selected page, so most carry no position. */
interface EpisodeItemClickListener {
    fun onItemClick() {}
    fun onItemClick(position: Int) {}
    fun onPlayClick() {}
    fun onTitleClick() {}
    fun onBackClick() {}
    fun onLikeClick() {}
    fun onFavorClick() {}
    fun onEpisodeSelectClick() {}
    fun onCommentClick() {}
    fun onShareClick() {}
    fun onExpandClick() {}
    fun onFullscreenClick() {}
    fun onDanmakuClick() {}
    fun onViewClick(view: View, position: Int) {}
    fun onItemActivated(position: Int) {}
}
