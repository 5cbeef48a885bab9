package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

/** The feed's page selection. */
interface OnPageSelectListener {
    fun onPageSelected(position: Int)
}
