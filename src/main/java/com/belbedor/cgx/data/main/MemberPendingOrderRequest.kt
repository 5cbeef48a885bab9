/*
 * Names the product of a pending member order to create.
 */
package com.belbedor.cgx.data.main

data class MemberPendingOrderRequest(val productCode: String)
