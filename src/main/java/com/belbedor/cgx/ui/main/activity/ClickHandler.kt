/*
 * Dispatches a view click to one of six actions picked by caseIndex, casting target to the type
 * that case expects, so a mismatched pair throws ClassCastException when clicked.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import com.belbedor.cgx.ui.main.dialog.SaveDraftDialog
import com.belbedor.cgx.view.main.drawer.LeftDrawerController
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment

/**
 * 点击回调，按 caseIndex 选择要执行的处理。
 */
class ClickHandler(
    val caseIndex: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            // Opens the review list for this page's drama, passing dramaId under extra_drama_id.
            0 -> (target as DramaDetailPageActivity).let {
                it.startActivity(android.content.Intent(it, DramaReviewListActivity::class.java).putExtra("extra_drama_id", it.dramaId))
            }
            1 -> (target as DramaInfoBottomSheet).switchTab(0)
            // Runs the optional download callback before c(); case 3 uses the opposite order,
            // calling c() before the discard callback.
            2 -> (target as PlayerSettingPopup).let { it.onDownloadClick?.invoke(); it.c() }
            3 -> (target as SaveDraftDialog).let { it.c(); it.onDiscardClick?.invoke() }
            // Selects tab 2 in the drawer's view model and posts 2 on showBottomTab, so listeners
            // on that bus key follow the same tab.
            4 -> (target as LeftDrawerController).let {
                it.onClose()
                it.viewModel.selectTab(2)
                LiveEventBus.get<Int>("showBottomTab").post(2)
            }
            else -> (target as DramaPlayerFragment).let {
                val userToken = SPUtils.getInstance().getString("key_token")
                if (!userToken.isNullOrEmpty()) {
                    LiveEventBus.get<Boolean>("openLeftDrawer").post(true)
                } else {
                    PhoneLoginActivity.start(it.requireActivity())
                }
            }
        }
    }
}
