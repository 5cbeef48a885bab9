package com.belbedor.cgx.utils

/** The quality picker under the name the detail screen uses. */
typealias VideoQualityUtils = QualityPicker
