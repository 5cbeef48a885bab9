/*
 * Stores the load-more response for home recommendations in homeRecommendedList through setValue
 * rather than postValue.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.HomeRecommendedResponse
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal fun DramaViewModel.onLoadMoreHomeRecommended(resp: BaseResp<HomeRecommendedResponse>) {
    homeRecommendedList.setValue(resp)
}
