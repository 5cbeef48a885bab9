/*
 * Adapts a lambda into a LiveData Observer, passing every value, null included, through unchanged.
 */
package com.belbedor.cgx.v.mine.activity

import androidx.lifecycle.Observer

class LambdaObserver(
    private val callback: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
