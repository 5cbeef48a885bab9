/*
 * Moves focus back one box when Delete is pressed in an empty code box of PhoneLoginActivity, e.g.
 * Delete in empty box 2 focuses box 1.
 */
package com.belbedor.cgx.view.login.activity

import android.view.KeyEvent
import android.view.View

class BackspaceKeyListener(private val index: Int, private val activity: PhoneLoginActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Box 0 or a non-empty box returns false, so normal deletion runs; key-up events are
            // ignored.
            if (activity.getCodeEditTexts()[index].text.isEmpty() && index > 0) {
                activity.getCodeEditTexts()[index - 1].requestFocus()
                return true
            }
        }
        return false
    }
}
