package com.belbedor.cgx.ui.main.activity

import android.view.View
import com.belbedor.cgx.data.main.FilterOptionDTO

/**
 * Applies one tapped filter option on the theater filter screen, storing its value under its param
 * only when that differs from the current selection; a repeat tap does nothing. Choosing under
 * "form" resets every other group to its default-selected option's value, or null if it has none,
 * and restyles only the groups that actually changed. The tapped group is then restyled and paging
 * reloads.
 */
class FilterOptionClickListener(
    val activity: TheaterFilterActivity,
    val param: String,
    val option: FilterOptionDTO
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity
        val b = param
        val c = option
        if (a.selectedValues[b] != c.value) {
            a.selectedValues[b] = c.value
            // Changing the form resets every other group to its default option
            if (b == "form") {
                a.filterGroups.forEach { group ->
                    if (group.param != b) {
                        val defaultVal = group.options.find { it.defaultSelected }?.value
                        if (a.selectedValues[group.param] != defaultVal) {
                            a.selectedValues[group.param] = defaultVal
                            a.refreshTagStyles(group.param)
                        }
                    }
                }
            }
            a.refreshTagStyles(b)
            a.paging.refresh()
        }
    }
}
