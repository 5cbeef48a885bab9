/*
 * Forwards a clicked view to the dialog's onViewClickListener, if one is set.
 */
package com.belbedor.cgx.base.dialog

import android.view.View

class PermissionsDialogInitListener1(val dialog : PermissionsDialog):(View)->Unit{
    override fun invoke(it: View) {
        dialog.onViewClickListener?.onViewClickListener(it)
    }
}
