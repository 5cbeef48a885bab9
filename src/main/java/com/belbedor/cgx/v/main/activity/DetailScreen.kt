package com.belbedor.cgx.v.main.activity

/** The detail screen these handlers serve (it lives in ui.main.activity). */
typealias DramaDetailActivity = com.belbedor.cgx.ui.main.activity.DramaDetailActivity
