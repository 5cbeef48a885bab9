/*
 * Forwards each value the LiveData observer receives straight to the stored callback, ignoring
 * caseIndex.
 */
package com.belbedor.cgx.ui.main.activity

import androidx.lifecycle.Observer

/** 将 LiveData 的新值交给回调函数；caseIndex 只标识来源，不影响行为 */
class CallbackObserver<T>(val callback: (T) -> Unit, val caseIndex: Int) : Observer<T> {
    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
