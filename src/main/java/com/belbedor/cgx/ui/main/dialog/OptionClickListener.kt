package com.belbedor.cgx.ui.main.dialog

import android.view.View
import com.belbedor.cgx.v.mine.dialog.FontSizeDialog

// kind 0: delete button of a report image; any other kind: option in the font size dialog.
class OptionClickListener(
    val target: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    /**
     * target must match kind: ImageAdapter for 0, FontSizeDialog otherwise. position is fixed when
     * the listener is built.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as ReportBottomSheet.ImageAdapter
                adapter.onDeleteClick.invoke(position)
            }
            else -> FontSizeDialog.selectOption(target as FontSizeDialog, position)
        }
    }
}
