package com.belbedor.cgx.data.main

/** The user's member level. */
data class VipLevelInfo(val level: Int = 0, val levelName: String? = null, val memberEndTime: String? = null)
