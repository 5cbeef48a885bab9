/*
 * Hides the mine fragment's drawer overlay once an animation ends. Start and repeat events are
 * ignored, so the overlay stays visible while the animation runs.
 */
package com.belbedor.cgx.ui.main.fragment

import android.view.animation.Animation
import com.belbedor.cgx.utils.hideView

class DrawerOverlayAnimationListener(
    private val fragment: MineFragment,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        fragment.binding.flDrawerOverlay.hideView()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
