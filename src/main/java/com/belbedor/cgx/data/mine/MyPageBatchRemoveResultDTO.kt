package com.belbedor.cgx.data.mine

/**
 * “我的”页批量操作结果体。
 */
data class MyPageBatchRemoveResultDTO(
    val removedCount: Long? = null
)
