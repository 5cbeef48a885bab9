/*
 * Kotlin extension aliases for the debounced click setter. The nine View functions add nothing of
 * their own: all of them reach ClickDelayUtils through setClickListenerWithDelay, so debounce
 * timing is changed only there. The last two functions are plain-argument forms of the Activity
 * and BaseFragment toast extensions.
 */
package com.belbedor.cgx.utils

import android.app.Activity
import android.view.View
import com.belbedor.cgx.base.fragment.BaseFragment

// The names the screens use for a debounced click listener; each goes through ClickDelayUtils.
fun View.setClickListenerWithDelay(clickAction: (View) -> Unit) = ClickDelayUtils.setClickListenerWithDelay(this, clickAction)
fun View.setOnClickListenerWithDelay(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)
fun View.setDelayClickListener(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)
fun View.setClickDelayed(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)
fun View.setClickWithDelay(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)
fun View.setOnSingleClickListener(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)
fun View.clickDelay(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)
fun View.clickWithDelay(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)
fun View.clickDelayWithCondition(clickAction: (View) -> Unit) = setClickListenerWithDelay(clickAction)

/**
 * Forwards to the showToast extension, with the activity as its receiver.
 */
fun showToast(activity: Activity, content: CharSequence) = activity.showToast(content)
/**
 * Forwards to the fragment's showFragmentToast extension.
 */
fun showFragmentToast(fragment: BaseFragment<*>, content: CharSequence) = fragment.showFragmentToast(content)
