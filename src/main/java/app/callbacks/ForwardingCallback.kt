package app.callbacks

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import future.PendingFuture
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.replay.capture.BufferCaptureStrategy

/**
 * One object serves several listener interfaces. target must be the type the called method casts
 * it to, or a ClassCastException is thrown.
 */
class ForwardingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, IPlayer.OnInfoListener, AUIVideoStandardListView.PageSelectListener,
    ScopeCallback {
    /**
     * When the player has no listener, the info event is dropped silently.
     */
    override fun onInfo(infoBean: InfoBean?) {
        ((target as AuiVideoListPlayer).listener ?: return).onInfo(infoBean)
    }

    override fun onPageChanged(i: Int, episode: RecommendedEpisode) {
        DramaDetailActivity.onEpisodePageChanged(target as DramaDetailActivity, i, episode)
    }

    /**
     * kind picks the delegate: 0 needs a Camera2CameraControl target, 1 a CameraRepository, and
     * any other value a PendingFuture.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (kind) {
            0 -> Camera2CameraControl.e(target as Camera2CameraControl, completer)
            1 -> CameraRepository.a(target as CameraRepository, completer)
            else -> Futures.a(target as PendingFuture, completer)
        }

    override fun run(iScope: IScope) {
        BufferCaptureStrategy.b(target as BufferCaptureStrategy, iScope)
    }
}
