/*
 * Debounces clicks using one record, shared by every listener this singleton installs, of the last
 * clicked view's hash code and time. A click on a different view always runs at once. A repeat on
 * the same view runs only when more than the delay has passed since its last run.
 */
package com.belbedor.cgx.utils

import android.view.View

object  ClickDelayUtils {
    private var lastClickViewHash = 0
    private var lastClickTime = 0L

    /**
     * 为View设置带防抖的点击监听器
     * @param view 要设置点击监听的View
     * @param clickAction 点击后执行的操作
     */
    fun setClickListenerWithDelay(view: View,  clickAction: (View) -> Unit) {
       // Every listener installed here uses a fixed 500 ms window.
       view.setOnClickListener(ClickDelayListener(500,view,clickAction))
    }

    /**
     * 处理防抖逻辑
     */
    class ClickDelayListener(
        private val delayMillis: Long,
        private val view: View,
        private val clickAction:  (View) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The view captured at construction is the debounce key, and the view actually clicked
            // is what the action receives.
            processClick(view, this.view, clickAction, delayMillis)
        }
    }

    /**
     * 处理防抖逻辑
     */
    private fun processClick(
        clickedView: View,
        targetView: View,
        clickAction: (View) -> Unit,
        delayMillis: Long
    ) {
        // Views are told apart only by hashCode, so quick clicks on A, then B, then A all run,
        // because each switch resets the record.
        if (targetView.hashCode() != lastClickViewHash) {
            // 不同按钮，立即执行
            lastClickViewHash = targetView.hashCode()
            lastClickTime = System.currentTimeMillis()
           clickAction.invoke(clickedView)
        } else {
            // 同一按钮，判断时间间隔
            if (System.currentTimeMillis() - lastClickTime > delayMillis) {
                // The time is updated only when a click runs, so ignored clicks do not extend the
                // window; for example, clicks at 0, 400 and 600 ms run at 0 and 600.
                lastClickTime = System.currentTimeMillis()
              clickAction.invoke(clickedView)
            }
            // 在间隔时间内，忽略点击
        }
    }
}
