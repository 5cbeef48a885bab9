/*
 * Turns loading on as collection starts, only if the call requested loading.
 */
package com.belbedor.cgx.base

internal fun BaseViewModel.collectLoadingOnStart(loading: Boolean){
    if (loading) this.loading.value = true
}
