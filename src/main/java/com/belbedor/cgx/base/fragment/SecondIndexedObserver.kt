/*
 * Observer that forwards each changed value to callback and keeps type alongside.
 */
package com.belbedor.cgx.base.fragment

import androidx.lifecycle.Observer

class SecondIndexedObserver<T>(val callback: (T) -> Unit, val type: Int) : Observer<T>{
    override fun onChanged(value: T) {
        callback(value)
    }

}
