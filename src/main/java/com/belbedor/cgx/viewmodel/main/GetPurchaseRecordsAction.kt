/*
 * Fetches one page of member purchase records, handing page and pageSize to getPurchaseRecords as
 * given and returning the page reply.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.MemberPurchaseRecordPage
import com.belbedor.cgx.net.BaseResp

class GetPurchaseRecordsAction(
    private val manager: MainManager,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke(): BaseResp<MemberPurchaseRecordPage> {
        return manager.api.getPurchaseRecords(page, pageSize)
    }
}
