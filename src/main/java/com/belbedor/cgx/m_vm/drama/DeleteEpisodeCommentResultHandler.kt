/*
 * Posts the response of deleting an episode comment, whose body is untyped, into the view model's
 * voidResult.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaViewModel

internal class DeleteEpisodeCommentResultHandler(private val viewModel: DramaViewModel) {
    operator fun invoke(resp: BaseResp<Any>) {
        viewModel.voidResult.postValue(resp)
    }
}
