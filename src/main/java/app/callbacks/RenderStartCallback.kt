package app.callbacks

import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer

/**
 * Render start needs an AuiVideoListPlayer owner and an AliListPlayer player.
 */
class RenderStartCallback(
    @JvmField val owner: Any,
    @JvmField val player: Any,
) : IPlayer.OnRenderingStartListener {
    /**
     * Passes the player's duration as read when rendering starts.
     */
    override fun onRenderingStart() {
        ((owner as AuiVideoListPlayer).listener ?: return).onRenderingStart((player as AliListPlayer).duration)
    }
}
