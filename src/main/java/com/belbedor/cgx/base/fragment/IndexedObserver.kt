package com.belbedor.cgx.base.fragment

import androidx.lifecycle.Observer

/**
 * Passes each value, null included, straight to callback. type is kept for callers to read.
 */
class IndexedObserver(val callback: (Any?) -> Unit, val type: Int) : Observer<Any?>{
    override fun onChanged(value: Any?) {
        callback(value)
    }

}
