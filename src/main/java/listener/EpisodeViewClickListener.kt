package listener

import com.aliyun.player.bean.InfoBean

/** Player events the list player hands to its list view, plus the page's overlay actions. */
interface EpisodeViewClickListener {
    fun onPrepared()
    fun onRenderingStart(duration: Long)
    fun onInfo(infoBean: InfoBean?)
    fun onCompletion()
    fun onPausedChanged(paused: Boolean)
    fun hideOverlay(i: Int)
    fun seekPlayer(progress: Long)
    fun onPlayStateChanged(isPlayed: Boolean)
}
