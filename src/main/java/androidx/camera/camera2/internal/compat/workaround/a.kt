package androidx.camera.camera2.internal.compat.workaround

import android.os.Bundle
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.data.main.ReportTypeItem
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.ui.main.fragment.TheaterFragment
import com.belbedor.cgx.v.splash.activity.SplashActivity
import com.belbedor.cgx.v.splash.dialog.PrivacyPolicyDialog
import functions.BinaryAction
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.hints.Enqueable
import io.sentry.transport.AsyncHttpTransport
import io.sentry.util.HintUtils
import kotlin.system.exitProcess

/**
 * Shared callback holder; [a_4] selects which target [b] is and what it does.
 */
class a(
    @JvmField val a_4: Int,
    @JvmField val b: Any?,
) : HintUtils.SentryConsumer<Any>,
    ScopeCallback,
    PrivacyPolicyDialog.Callback,
    AUIVideoStandardListView.LikeListener,
    BaseQuickAdapter.OnItemClickListener<Any>,
    FragmentResultListener,
    CallbackToFutureAdapter.Resolver<Any?> {
    /**
     * Only attachCompleter and onClick branch on a_4. Every other callback casts b directly, so b
     * must match the callback the instance is used for, or ClassCastException is thrown.
     */
    override fun accept(hint: Any?) = AsyncHttpTransport.g(b as AsyncHttpTransport, hint as Enqueable?)
    override fun run(scope: IScope?) = SessionCaptureStrategy.c(b as SessionCaptureStrategy, scope)

    override fun onPrivacyAgreed(agreed: Boolean) {
        val activity = b as SplashActivity
        // The choice is saved before exiting, and exitProcess never returns. A refusal is
        // therefore stored, and continueLaunch runs only after agreement.
        SPUtils.getInstance().put("key_agree_service_data", agreed)
        if (!agreed) {
            exitProcess(0)
        }
        activity.continueLaunch()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (a_4) {
            2 -> LiveDataObservable.d(b as LiveDataObservable<Any>, completer)
            0 -> WaitForRepeatingRequestStart.a(b as WaitForRepeatingRequestStart, completer)
            1 -> Camera2CameraControl.f(b as Camera2CameraControl, completer)
            else -> YuvToJpegProcessor.a(b as YuvToJpegProcessor, completer)
        }

    override fun onFragmentResult(requestKey: String, result: Bundle) = FragmentKt.a(b as BinaryAction<String?, Bundle?>, requestKey, result)

    override fun onLikeChanged(index: Int, isLike: Boolean, vid: Long) {
        val activity = b as DramaDetailActivity
        if (!activity.checkLogin()) {
            // When the login check fails, the row is redrawn and no like request is sent.
            activity.mBinding.auiVideoListView.refreshItem(index)
        } else {
            // likePosition is recorded before the request, for use once the view model responds.
            activity.likePosition = index
            activity.viewModel.like(vid, isLike)
        }
    }

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (a_4) {
            1 -> {
                val sheet = b as ReportBottomSheet
                val typeAdapter = sheet.typeAdapter
                if (typeAdapter != null) {
                    val item = typeAdapter.getItem(position) as ReportTypeItem?
                    if (item != null) {
                        sheet.selectedTypeId = item.id
                        // The whole list is refreshed so that both the old and the new selection
                        // redraw. updateSubmitState then sees the new selectedTypeId.
                        sheet.typeAdapter?.notifyDataSetChanged()
                        sheet.updateSubmitState()
                    }
                }
            }
            0 -> {
                val sheet = b as DramaInfoBottomSheet
                // The position is relative to the shown page. For example, an indexOffset of 30
                // and a position of 2 selects index 32.
                val index = sheet.indexOffset + position
                sheet.onItemSelected?.invoke(index)
                // The sheet is dismissed only after the callback has received the index.
                sheet.dismiss()
            }
            else -> {
                val fragment = b as TheaterFragment
                val item = fragment.adapter.getItem(position) as PopularDrama?
                if (item != null) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    DramaDetailActivity.start(activity, item.id.toString())
                }
            }
        }
    }
}
