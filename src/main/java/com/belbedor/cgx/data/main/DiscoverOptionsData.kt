/*
 * Wraps the filter groups read from the JSON key "groups", empty by default.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

data class DiscoverOptionsData(
    @SerializedName("groups") val groups: List<FilterGroupDTO> = emptyList()
)
