/*
 * A clickable text span for the phone login screen that opens the user agreement page in
 * WebActivity when tapped.
 */
package com.belbedor.cgx.view.login.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belbedor.cgx.v.common.activity.WebActivity

class UserAgreementSpan(
    private val activity: PhoneLoginActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.launch(
            activity,
            "用户协议",
            WebActivity.webUrl("https://app.example/#/pages/agreement/user"),
            false
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Overridden without calling super, so ClickableSpan's default link color and underline
        // are not applied; only the background is set, to 0, which is transparent.
        ds.bgColor = 0
    }
}
