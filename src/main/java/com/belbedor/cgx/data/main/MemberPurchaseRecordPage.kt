/*
 * One page of member purchase records; defaults describe an empty first page.
 */
package com.belbedor.cgx.data.main

data class MemberPurchaseRecordPage(
    val content: List<MemberPurchaseRecordDTO> = emptyList(),
    val number: Int = 0,
    val size: Int = 0,
    val totalElements: Long = 0,
    val totalPages: Int = 0,
    val first: Boolean = true,
    val last: Boolean = true,
    val empty: Boolean = true,
)
