package com.belbedor.cgx.data.main

/** One filter row; param is the query parameter its options set. */
data class FilterGroupDTO(
    val name: String = "",
    val param: String = "",
    val options: List<FilterOptionDTO> = emptyList(),
)
