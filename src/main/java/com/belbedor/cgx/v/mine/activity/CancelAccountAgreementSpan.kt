/*
 * Makes a text span that opens the cancel-account agreement page in WebActivity when tapped and
 * draws it as underlined link text.
 */
package com.belbedor.cgx.v.mine.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belbedor.cgx.R
import com.belbedor.cgx.v.common.activity.WebActivity

class CancelAccountAgreementSpan(
    private val activity: ApplyCancelAccountActivity,
) : ClickableSpan() {
    override fun onClick(view: View) {
        WebActivity.launch(
            activity, activity.getString(R.string.cancel_account_agreement),
            WebActivity.webUrl("https://v.app.example/#/pages/agreement/user"), false
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // The parent call applies the default link styling first, and the fixed color set next
        // overrides its color.
        super.updateDrawState(ds)
        ds.color = 0xFF3662EC.toInt()
        ds.isUnderlineText = true
    }
}
