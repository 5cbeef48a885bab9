/*
 * Generic LiveData observer that forwards each value to the given callback. Every branch of the
 * when, including else, makes the same call with the same value, so type never changes what
 * happens.
 */
package com.belbedor.cgx.view.login.activity

import androidx.lifecycle.Observer

class LoginTargetObserver<T>(private val callback: (T) -> Unit, private val type:Int): Observer<T> {
    override fun onChanged(t: T) {
        // A type outside 0 to 9 reaches else and behaves the same way.
        when (type) {
            0 -> {
                callback.invoke(t)
            }
            1 -> {
                callback.invoke(t)
            }
            2 -> {
                callback.invoke(t)
            }
            3 -> {
                callback.invoke(t)
            }
            4 -> {
                callback.invoke(t)
            }
            5 -> {
                callback.invoke(t)
            }
            6 -> {
                callback.invoke(t)
            }
            7 -> {
                callback.invoke(t)
            }
            8 -> {
                callback.invoke(t)
            }
            9 -> {
                callback.invoke(t)
            }
            else -> {
                callback.invoke(t)
            }
        }
    }
}
