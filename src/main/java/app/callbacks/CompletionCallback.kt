package app.callbacks

import com.aliyun.player.IPlayer
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer

/**
 * target must be the AuiVideoListPlayer whose completion is forwarded.
 */
class CompletionCallback(
    @JvmField val target: Any,
) : IPlayer.OnCompletionListener {
    /**
     * No listener on the player means completion is ignored.
     */
    override fun onCompletion() {
        ((target as AuiVideoListPlayer).listener ?: return).onCompletion()
    }
}
