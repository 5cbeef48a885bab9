/*
 * Click span for the user-agreement title in PrivacyPolicyDialog. A tap opens the user agreement
 * in WebActivity under the matching title resource.
 */
package com.belbedor.cgx.v.splash.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.belbedor.cgx.R
import com.belbedor.cgx.v.common.activity.WebActivity

class UserAgreementSpan(private val dialog: PrivacyPolicyDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.Launcher.launch(
            dialog.context,
            dialog.context.getString(R.string.dialog_user_agreement_title),
            WebActivity.webUrl("https://v.service.example/#/pages/agreement/user"),
            false
        )
    }

    /**
     * This skips super, so the text is tinted with main_color and gets no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(dialog.context, R.color.main_color)
    }
}
