/*
 * Makes a text span that opens the VIP agreement page in WebActivity when tapped.
 */
package com.belbedor.cgx.v.mine.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belbedor.cgx.R
import com.belbedor.cgx.v.common.activity.WebActivity

class VipAgreementSpan(
    private val activity: VipCentreActivity,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.launch(
            activity, activity.getString(R.string.vip_agreement_link),
            WebActivity.webUrl("https://v.app.example/agreement/?key=vip_agreement"), false
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without the parent call, no link color or underline is applied; only the background is
        // set to 0, so the span keeps the text paint's own color and underline setting.
        ds.bgColor = 0
    }
}
