/*
 * Routes three kinds of UI callbacks to one host object held in b: the privacy-consent answer on
 * the splash screen, a like toggle in the drama detail video list, and item clicks in list
 * adapters. For clicks, a_4 picks the host: 1 treats b as the report sheet, 0 as the drama info
 * sheet, and any other value as the theater fragment. Each branch reads or writes state on that
 * host and then hands control back to it, so one instance serves exactly one host.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import kotlin.system.exitProcess

/**
 * Shared callback holder; [a_4] selects which target [b] is and what it does.
 */
class a(
    @JvmField val a_4: Int,
    @JvmField val b: Any?,
) : PrivacyPolicyDialog.Callback,
    AUIVideoStandardListView.LikeListener,
    BaseQuickAdapter.OnItemClickListener<Any> {
    /**
     * Only onClick branches on a_4. Every other callback casts b directly, so b must match the
     * callback the instance is used for, or ClassCastException is thrown.
     */
    override fun onPrivacyAgreed(agreed: Boolean) {
        val activity = b as SplashActivity
        // The choice is stored before the exit check, so a refusal is saved even though the
        // process ends right after.
        SPUtils.getInstance().put("key_agree_service_data", agreed)
        if (!agreed) {
            // On refusal the process ends with status 0, so continueLaunch runs only when agreed
            // is true.
            exitProcess(0)
        }
        activity.continueLaunch()
    }

    override fun onLikeChanged(index: Int, isLike: Boolean, vid: Long) {
        val activity = b as DramaDetailActivity
        // When the login check fails, the row at index is only refreshed and no like request is
        // sent for vid.
        if (!activity.checkLogin()) {
            activity.binding.auiVideoListView.refreshItem(index)
        } else {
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
                    // A null item means there is nothing at this position, and the selection stays
                    // as it was.
                    val item = typeAdapter.getItem(position) as ReportTypeItem?
                    if (item != null) {
                        sheet.selectedTypeId = item.id
                        // The whole list is notified, not one row, because the row that was
                        // selected before also changes state.
                        sheet.typeAdapter?.notifyDataSetChanged()
                        sheet.updateSubmitState()
                    }
                }
            }
            0 -> {
                val sheet = b as DramaInfoBottomSheet
                // Position counts within this adapter, and indexOffset shifts it to the caller's
                // index: offset 20 and position 3 give 23.
                val index = sheet.indexOffset + position
                sheet.onItemSelected?.invoke(index)
                // The sheet closes after the click whether or not onItemSelected is set.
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
