/*
 * Holds an Alipay account string and a name as one immutable value.
 */
package com.belbedor.cgx.data.main

data class Alipay(
    val account: String,
    val name: String
)
