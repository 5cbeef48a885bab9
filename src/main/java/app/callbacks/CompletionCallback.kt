package app.callbacks

import android.os.Bundle
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.aliyun.player.IPlayer
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer

/**
 * target must suit the interface being called: AuiVideoListPlayer for completion,
 * Camera2CameraControl for the resolver, and View for committed content.
 */
class CompletionCallback(
    @JvmField val target: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, InputConnectionCompat.OnCommitContentListener,
    IPlayer.OnCompletionListener {
    /**
     * No listener on the player means completion is ignored.
     */
    override fun onCompletion() {
        ((target as AuiVideoListPlayer).listener ?: return).onCompletion()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        Camera2CameraControl.h(target as Camera2CameraControl, completer)

    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat?, i: Int, bundle: Bundle?): Boolean =
        InputConnectionCompat.a(target as View, inputContentInfoCompat, i, bundle)
}
