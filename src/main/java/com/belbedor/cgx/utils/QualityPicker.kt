package com.belbedor.cgx.utils

/** Picks the resolution to play: the saved one when it is offered, else the last offered ("" if none). */
object QualityPicker {
    fun selectQuality(saved: String, available: List<String>): String =
        if (saved in available) saved else available.lastOrNull() ?: ""
}
