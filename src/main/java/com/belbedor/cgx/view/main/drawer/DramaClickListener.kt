/*
 * Closes the left drawer through its controller, then opens the drama detail screen for the given
 * id, skipping the launch when the id is empty.
 */
package com.belbedor.cgx.view.main.drawer

import android.content.Context
import android.view.View
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity

class DramaClickListener(
    private val controller: LeftDrawerController,
    private val dramaId: String,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.onClose()
        if (dramaId.isNotEmpty()) {
            DramaDetailActivity.Launcher.start(context, dramaId)
        }
    }
}
