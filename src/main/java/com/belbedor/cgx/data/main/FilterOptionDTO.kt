/*
 * One FilterGroupDTO option; value is what it sets for param.
 */
package com.belbedor.cgx.data.main

data class FilterOptionDTO(
    val label: String = "",
    val value: String? = null,
    val defaultSelected: Boolean = false,
)
