package com.belbedor.cgx.data.main

/** The profile result MineFragment reads is the current user. */
typealias UserBasicData = AuthUserInfo
