/*
 * Flips a shared on/off flag, redraws the toggle's background and circle views from the new value,
 * then passes that value to onToggled. The Ref box keeps the flag alive between clicks.
 */
package com.belbedor.cgx.ui.main.dialog

import android.view.View
import kotlin.jvm.internal.Ref

class PlayerSettingToggleListener(
    val currentOn: Ref.BooleanRef,
    val popup: PlayerSettingPopup,
    val bgView: View,
    val circleView: View,
    val onToggled: (Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        currentOn.element = !currentOn.element
        popup.updateToggleView(bgView, circleView, currentOn.element)
        onToggled.invoke(currentOn.element)
    }
}
