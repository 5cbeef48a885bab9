package com.belbedor.cgx.ui.main.activity

import android.view.View
import com.belbedor.cgx.R
import com.lxj.xpopup.core.BottomPopupView

class DramaDetailMorePopup(
    private val activity: DramaDetailPageActivity,
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.popup_drama_detail_more

    override fun m() {
        // Dismiss this sheet first, then open the report popup for the drama.
        // (ReportClickListener dismisses and opens the drama report sheet; the ReportPopup named before exists nowhere.)
        findViewById<View>(R.id.row_report)?.setOnClickListener(ReportClickListener(this, activity))
    }
}
