/*
 * Calls c() on the given popup, then shows a drama report sheet for the activity's drama.
 */
package com.belbedor.cgx.ui.main.activity

import android.view.View
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.lxj.xpopup.core.BottomPopupView

/**
 * 举报按钮点击：关闭弹窗后弹出"举报"底部弹窗。
 */
class ReportClickListener(
    val popup: BottomPopupView,
    val activity: DramaDetailPageActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.c()
        ReportBottomSheet(activity).apply {
            // A dramaId that is not a number yields a null id, not an exception.
            this.dramaId = this@ReportClickListener.activity.dramaId.toLongOrNull()
            this.target = ReportBottomSheet.ReportTarget.DRAMA
        }.show()
    }
}
