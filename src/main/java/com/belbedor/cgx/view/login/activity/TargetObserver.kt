/*
 * A LiveData observer whose index decides how each value is handled: index 0 treats it as a
 * captcha ticket for a PhoneLoginActivity, and any other index passes it to
 * CommentPopup.onPublishResult.
 */
package com.belbedor.cgx.view.login.activity

import androidx.lifecycle.Observer
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.ui.main.dialog.CommentPopup

class TargetObserver(
        val index: Int,
        val target: Any
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (index) {
            0 -> {
                // The casts throw ClassCastException if the target or value does not match the
                // index.
                val activity = target as PhoneLoginActivity
                val ticket = t as String?
                activity.dismissLoading()
                // An empty result means the captcha was not passed.
                if (ticket!!.isNotEmpty()) {
                    // Loading is shown again before the ticket goes to sendSmsCode.
                    activity.showLoading("")
                    activity.viewModel.sendSmsCode(ticket)
                }
            }
            else -> CommentPopup.onPublishResult(target as CommentPopup, t as BaseResp<*>)
        }
    }

}
