/*
 * Each collected response passes through here: error responses are posted to errorResp first, then
 * given to the caller's action.
 */
package com.belbedor.cgx.base

import androidx.lifecycle.MutableLiveData
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.ErrorResp

internal fun BaseViewModel.collectLoadingOnCollect(resp: BaseResp<Any>?, action: (BaseResp<Any>?) -> Unit) {
    if (resp is ErrorResp) {
        (this.errorResp as MutableLiveData<ErrorResp<*>>).value = resp
    }
    action.invoke(resp)
}
