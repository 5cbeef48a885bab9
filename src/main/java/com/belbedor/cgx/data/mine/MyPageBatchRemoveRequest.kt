/*
 * Request body that removes the listed items, or all of them, for one type.
 */
package com.belbedor.cgx.data.mine

data class MyPageBatchRemoveRequest(
    val items: List<MyPageBatchRemoveItemDTO>? = null,
    val selectAll: Boolean? = null,
    val type: String
)
