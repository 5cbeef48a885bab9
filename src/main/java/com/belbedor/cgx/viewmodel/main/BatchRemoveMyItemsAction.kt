/*
 * Sends a prepared batch-removal request through the manager's api and returns the server's
 * response unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.MyPageBatchRemoveRequest
import com.belbedor.cgx.data.mine.MyPageBatchRemoveResponse
import com.belbedor.cgx.net.BaseResp

class BatchRemoveMyItemsAction(
    private val manager: MainManager,
    private val request: MyPageBatchRemoveRequest,
) {
    /**
     * The request is passed through as given.
     */
    suspend operator fun invoke(): BaseResp<MyPageBatchRemoveResponse> = manager.api.batchRemoveMyItems(request)
}
