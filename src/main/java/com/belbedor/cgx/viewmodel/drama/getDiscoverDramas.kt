/*
 * Converts a loose filter map into typed arguments and requests one page of discover dramas from
 * the api.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.getDiscoverDramas(
    page: Int,
    size: Int,
    filters: Map<String, Any?>,
): BaseResp<PageDiscoverDramaCard> {
    // form and days are parsed as Int: "3" gives 3, while "abc" or a missing key gives null.
    val form = filters["form"]?.toString()?.toIntOrNull()
    val theme = filterAll(filters["theme"])
    val setting = filterAll(filters["setting"])
    val background = filterAll(filters["background"])
    val audience = filterAll(filters["audience"])
    val sort = filterAll(filters["sort"])
    val days = filters["days"]?.toString()?.toIntOrNull()
    return api.getDiscoverDramas(page, size, form, theme, setting, background, audience, sort, days)
}

// "all" means no filter, so it is sent as null
private fun filterAll(value: Any?): String? {
    // Any value is turned into text, so the number 2 is sent as "2".
    val s = value?.toString() ?: return null
    return if (s == "all") null else s
}
