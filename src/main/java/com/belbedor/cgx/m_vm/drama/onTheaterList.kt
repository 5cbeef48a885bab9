/*
 * Stores the theater-list page of discover drama cards in discoverDramas through setValue, not
 * postValue.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal fun DramaViewModel.onTheaterList(resp: BaseResp<PageDiscoverDramaCard>) {
    discoverDramas.setValue(resp)
}
