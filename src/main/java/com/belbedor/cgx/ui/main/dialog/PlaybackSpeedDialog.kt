package com.belbedor.cgx.ui.main.dialog

/** The speed sheet under the name the detail screen uses: (context, currentSpeed), onSpeedSelected. */
typealias PlaybackSpeedDialog = SpeedDialog
