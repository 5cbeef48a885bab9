/*
 * Asks api for one page of the user's play records, passing user id, page, size and the
 * completionStatus filter string through unchanged.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.mine.PlayRecordPage
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getUserPlayHistory(
    userId: String,
    page: Int,
    size: Int,
    completionStatus: String
): BaseResp<PlayRecordPage> {
    return api.getUserPlayRecords(userId, page, size, completionStatus)
}
