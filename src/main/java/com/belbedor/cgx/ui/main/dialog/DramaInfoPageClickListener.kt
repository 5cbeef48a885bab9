/*
 * Moves the episode sheet to a page starting at startIndex, clamped into the valid index range,
 * then rebuilds the range selector and the episode list.
 */
package com.belbedor.cgx.ui.main.dialog

import android.view.View

class DramaInfoPageClickListener(
    val sheet: DramaInfoBottomSheet,
    val startIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var target: Int = startIndex
        val last: Int = sheet.episodes.size - 1
        if (target > last) {
            target = last
        }
        if (target < 0) {
            target = 0
        }
        sheet.rangeOffset = target
        // For example, 30 episodes with rangeSize 10 and start 25 give offset 25 and end limit
        // min(34, 29) = 29.
        sheet.rangeEndLimit = minOf(target + sheet.rangeSize - 1, sheet.episodes.size - 1)
        sheet.rebuildRangeSelector()
        sheet.refreshEpisodeList()
    }
}
