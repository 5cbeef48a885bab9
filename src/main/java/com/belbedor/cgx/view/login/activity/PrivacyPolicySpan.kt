/*
 * A clickable text span for the phone login screen that opens the privacy policy page in
 * WebActivity when tapped.
 */
package com.belbedor.cgx.view.login.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belbedor.cgx.v.common.activity.WebActivity

class PrivacyPolicySpan(private val activity: PhoneLoginActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.launch(
            activity,
            "隐私政策",
            WebActivity.webUrl("https://app.example/#/pages/agreement/privacy"),
            false
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Overridden without calling super, so ClickableSpan's default link color and underline
        // are not applied; only the background is set, to 0, which is transparent.
        ds.bgColor = 0
    }
}
