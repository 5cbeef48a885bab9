/*
 * Serves one activity as both a dialog confirm listener and a string-list callback, casting it to
 * the concrete activity type each path needs.
 */
package com.belbedor.cgx.v.mine.activity

import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.utils.StringListCallback
import com.belbedor.cgx.utils.loadAvatar
import com.belbedor.cgx.v.common.dialog.InfoDialog

class AvatarPickCallback(
    private val activity: BaseTitleActivity<*>,
) : InfoDialog.ConfirmListener, StringListCallback {

    override fun openSettings() {
        (activity as SettingActivity).clearCache()
    }

    override fun onStringsReady(list: ArrayList<String>) {
        val typedActivity = activity as EditUserInfoActivity
        // Uses only the first string; an empty list changes nothing, otherwise the URL is stored,
        // flagged as picked and loaded into the avatar view.
        list.firstOrNull()?.let { uploadedUrl ->
            typedActivity.avatarUrl = uploadedUrl
            typedActivity.avatarPicked = true
            typedActivity.binding.ivAvatar.loadAvatar(uploadedUrl)
        }
    }
}
