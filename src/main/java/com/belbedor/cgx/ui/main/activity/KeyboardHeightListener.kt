/*
 * Watches global layouts to lift a character-count container above the soft keyboard; the second
 * constructor only stores a Sentry listener and a view, and its case does nothing.
 */
package com.belbedor.cgx.ui.main.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import io.sentry.android.core.internal.util.FirstDrawDoneListener

/**
 * 全局布局回调：键盘弹起时把字数统计区域向上顶；
 * 另一种用法把回调转交给 FirstDrawDoneListener。
 */
class KeyboardHeightListener : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set by the constructor: 0 for the keyboard case, 1 for the FirstDrawDoneListener case.
     */
    val caseIndex: Int
    val rootView: View
    val target: Any

    constructor(rootView: View, charCountContainer: LinearLayout) {
        caseIndex = 0
        this.rootView = rootView
        target = charCountContainer
    }

    constructor(listener: FirstDrawDoneListener, view: View) {
        caseIndex = 1
        target = listener
        rootView = view
    }

    override fun onGlobalLayout() {
        when (caseIndex) {
            0 -> {
                val charCountContainer = target as LinearLayout
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootView.rootView.height
                // Keyboard height is the part of the root view's height below the visible window
                // frame.
                val keypadHeight = screenHeight - r.bottom
                // Gaps up to 15% count as no keyboard: on a 2000 px screen a 250 px gap lifts the
                // container, while a 200 px gap resets it.
                if (keypadHeight > screenHeight * 0.15) {
                    charCountContainer.translationY = -keypadHeight.toFloat()
                } else {
                    charCountContainer.translationY = 0f
                }
            }
            // Sentry's own layout callback (FirstDrawDoneListener.b, a library-internal member); no app code builds this case.
            else -> Unit
        }
    }
}
