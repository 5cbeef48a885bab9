/*
 * Adapts an IntCallback to a LiveData Observer, so each value the observed LiveData emits is
 * handed to the callback's invoke.
 */
package com.belbedor.cgx.view.login.activity

import androidx.lifecycle.Observer
import callback.IntCallback

/**
 * Both constructor values are public vals, so callers can read back the wrapped callback and its
 * index.
 */
class FunctionObserver<T>(val function: IntCallback<T>, val index: Int) : Observer<T> {

    // Every index forwards the value to the wrapped function unchanged.
    override fun onChanged(t: T) {
        when (index) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

}
