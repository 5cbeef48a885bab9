package app.callbacks

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer

/**
 * The casts depend on the interface used. Render start needs an AuiVideoListPlayer owner and an
 * AliListPlayer player.
 */
class RenderStartCallback(
    @JvmField val owner: Any,
    @JvmField val player: Any,
) : IPlayer.OnRenderingStartListener, Config.OptionMatcher {
    /**
     * Passes the player's duration as read when rendering starts.
     */
    override fun onRenderingStart() {
        ((owner as AuiVideoListPlayer).listener ?: return).onRenderingStart((player as AliListPlayer).duration)
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean =
        CaptureRequestOptions.Builder.a(owner as CaptureRequestOptions.Builder, player as Config, option)
}
