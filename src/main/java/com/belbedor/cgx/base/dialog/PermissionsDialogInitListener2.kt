/*
 * Click handler that opens this app's details page in system settings and then dismisses the
 * dialog, whether or not the page opened.
 */
package com.belbedor.cgx.base.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.AppUtils

class PermissionsDialogInitListener2(val dialog : PermissionsDialog):(View)->Unit{
    override fun invoke(it: View) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:" + AppUtils.getAppPackageName())
            component = null
            selector = null
        }.run {
            // Starting only when an activity resolves avoids ActivityNotFoundException.
            if (resolveActivity(dialog.context.packageManager) != null) {
                dialog.context.startActivity(this)
            }
        }
        dialog.dismiss()
    }
}
