/*
 * Posts a response with an untyped body into the view model's reportResult, keeping the whole
 * BaseResp wrapper.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class DeleteRatingResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<Any>) {
        viewModel.reportResult.postValue(resp)
    }
}
