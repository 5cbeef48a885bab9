/*
 * Click span for the privacy title in PrivacyPolicyDialog. A tap opens the privacy agreement in
 * WebActivity, titled with the same string resource.
 */
package com.belbedor.cgx.v.splash.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.belbedor.cgx.R
import com.belbedor.cgx.v.common.activity.WebActivity

class PrivacySpan(private val dialog: PrivacyPolicyDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.Launcher.launch(
            dialog.context,
            dialog.context.getString(R.string.dialog_privacy_agreement_title),
            WebActivity.webUrl("https://v.service.example/#/pages/agreement/privacy"),
            false
        )
    }

    /**
     * Only the color is set. Because super is not called, the default link underline is not drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(dialog.context, R.color.main_color)
    }
}
