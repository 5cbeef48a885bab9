/*
 * Passes the tapped speed to the dialog's onSpeedChanged, if one is set, and then dismisses the
 * dialog. If the adapter has no item at that position, nothing happens.
 */
package com.belbedor.cgx.ui.main.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

class SpeedItemClickListener(
    val speedAdapter: SpeedDialog.SpeedAdapter,
    val dialog: SpeedDialog
) : BaseQuickAdapter.OnItemClickListener<Float> {
    override fun onClick(adapter: BaseQuickAdapter<Float, *>, view: View, position: Int) {
        val radioItem: Float? = speedAdapter.getItem(position)
        if (radioItem != null) {
            val speed: Float = radioItem
            dialog.onSpeedChanged?.invoke(speed)
            dialog.dismiss()
        }
    }
}
