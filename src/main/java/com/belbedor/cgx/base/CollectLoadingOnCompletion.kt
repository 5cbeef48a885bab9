/*
 * Turns loading off when collection finishes, only if the call requested loading.
 */
package com.belbedor.cgx.base

internal fun BaseViewModel.collectLoadingOnCompletion(loading: Boolean) {
    if (loading) this.loading.value = false
}
