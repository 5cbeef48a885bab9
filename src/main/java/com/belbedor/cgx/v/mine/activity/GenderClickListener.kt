/*
 * Puts the gender picked in a list dialog into the edit-profile screen and then closes the dialog.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.DialogInterface

class GenderClickListener(
    private val activity: EditUserInfoActivity,
    private val items: Array<String>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The which value indexes items, so items must be in the same order as the dialog's list.
        activity.binding.tvGenderValue.text = items[which]
        dialog.dismiss()
    }
}
