/*
 * Runs a title search through the drama manager and posts each emitted response to theaterList.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaViewModel

suspend fun DramaViewModel.searchByTitle(
    title: String,
    page: Int,
    size: Int,
) {
    val manager = getDramaManager()
    // Page and size are forwarded as given.
    manager.request(
        manager.searchByTitleRequest(title, page, size)
    ).collect { theaterList.postValue(it) }
}
