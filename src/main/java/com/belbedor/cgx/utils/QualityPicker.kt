package com.belbedor.cgx.utils

/** Picks the resolution to play: the saved one when offered, else the last one offered ("" when none). */
object QualityPicker {
    fun selectQuality(saved: String, available: List<String>): String =
        if (saved.isNotEmpty() && saved in available) saved else available.lastOrNull() ?: ""
}

/** The same picker under the name the detail screen uses. */
typealias VideoQualityUtils = QualityPicker
