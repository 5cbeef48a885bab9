/*
 * Sends a click to one of several screens' actions, chosen by the integer actionId fixed at
 * construction. Each branch casts target to the type it expects, so a mismatched pair throws
 * ClassCastException only when the click arrives. Branch 0 toggles the list player between paused
 * and playing. The other branches start the splash screen and finish the crash screen, show drama
 * info, open a popup, forward a sleep-timer click, open phone login, open the theater filter, or
 * call c() on a FontSizeDialog.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.content.Intent
import android.view.View
import com.aliyun.player.IPlayer
import com.belbedor.cgx.v.common.activity.CrashActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.DramaDetailPageActivity
import com.belbedor.cgx.ui.main.activity.MorePopupView
import com.belbedor.cgx.ui.main.activity.TheaterFilterActivity
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import com.belbedor.cgx.view.main.drawer.LeftDrawerController
import com.belbedor.cgx.ui.main.fragment.TheaterFragment
import com.belbedor.cgx.v.mine.dialog.FontSizeDialog
import com.belbedor.cgx.v.splash.activity.SplashActivity
import popup.DialogOptions

/**
 * 共用的点击监听器，按 [actionId] 分派到 [target] 对应的操作。
 */
class VideoListClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val v = target as AUIVideoStandardListView

                val dataCount = v.mDataList.size
                // The index is checked against the list first, so an empty list or a negative
                // selection ends the click before mCanPlayEpisode or the player is touched.
                val hasValidVerticalData = v.mSelectedPosition >= 0 && v.mSelectedPosition < dataCount
                val currentEpisode = if (hasValidVerticalData) v.mDataList[v.mSelectedPosition] else null
                if (currentEpisode == null) return
                // Comparing with false instead of negating means that, if mCanPlayEpisode returns
                // a nullable Boolean, a null result still lets the toggle go ahead.
                val canPlay = v.mCanPlayEpisode(currentEpisode)
                if (canPlay == false) return

                v.mPlayer?.let {
                    val state = it.playerState
                    val aliPlayer = it.player
                    // Only the paused state resumes; every other state, including idle or
                    // completed, is sent to pause().
                    if (state == IPlayer.paused) {
                        aliPlayer?.start()
                    } else {
                        aliPlayer?.pause()
                    }
                }
            }
            1 -> {
                val v = target as CrashActivity
                val intent = Intent(v, SplashActivity::class.java)
                v.startActivity(intent)
                // finish() after startActivity takes the crash screen off the back stack, so
                // pressing back does not return to it.
                v.finish()
            }
            2 -> {
                DramaDetailActivity.showDramaInfo(target as DramaDetailActivity)
            }
            3 -> {
                val v = target as DramaDetailPageActivity

                val log = DialogOptions()

                val popupView = MorePopupView(v)
                // The popup receives a freshly created DialogOptions before q() is called on it.
                popupView.a_4 = log
                popupView.q()
            }
            4 -> {
                val v = target as PlayerSettingPopup
                v.onSleepTimerClick?.invoke()
                // The sleep-timer callback is optional, and c() runs whether or not it is set.
                v.c()
            }
            5 -> {
                val v = target as LeftDrawerController

                v.onClose()

                // Login is started from the drawer's root view context, so this branch needs no
                // Activity reference.
                PhoneLoginActivity.start(v.rootView.context)
            }
            6 -> {
                val v = target as TheaterFragment
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                val activity = v.requireActivity()
                activity.startActivity(Intent(activity, TheaterFilterActivity::class.java))
            }
            else -> {
                val v = target as FontSizeDialog
                v.c()
            }
        }
    }
}
