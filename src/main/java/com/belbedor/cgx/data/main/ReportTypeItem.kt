/*
 * Holds one report type entry: an integer id plus name and key strings.
 */
package com.belbedor.cgx.data.main

data class ReportTypeItem(
    val id: Int,
    val name: String,
    val key: String
)
