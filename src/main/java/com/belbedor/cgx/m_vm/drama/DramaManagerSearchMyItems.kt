/*
 * Passes a paged keyword search over one user's own content, filtered by type, straight to the
 * manager's api.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.mine.MySearchResponseDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

/**
 * 搜索我的项目
 * @param userId 用户ID
 */
suspend fun DramaManager.searchMyItems(userId: String, keyword: String, type: String, page: Int, size: Int): BaseResp<MySearchResponseDTO>{
    return api.searchMyContent(userId, keyword, type, page, size)
}
