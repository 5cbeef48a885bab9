package com.belbedor.cgx.ui.main.activity

import android.view.KeyEvent
import android.widget.TextView

/**
 * Runs the search screen's search when the keyboard's search action fires and returns true to
 * consume the event; any other action returns false so default handling continues.
 */
class SearchEditorActionListener(
    val activity: SearchActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // 3 is the IME search action
        return if (actionId == 3) {
            activity.performSearch()
            true
        } else {
            false
        }
    }

}
