package com.belbedor.cgx.data.mine

/**
 * “我的”页批量删除返回体。
 */
data class MyPageBatchRemoveResponse(
    val code: Long? = null,
    val data: MyPageBatchRemoveResultDTO? = null,
    val message: String? = null,
    val timestamp: Long? = null,
    val removedCount: Long? = null,
    val skippedCount: Long? = null
)
