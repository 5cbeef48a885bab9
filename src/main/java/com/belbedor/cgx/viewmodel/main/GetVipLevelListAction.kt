/*
 * Fetches VIP level information through getVipLevels and returns the single VipLevelInfo reply
 * unchanged.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.VipLevelInfo
import com.belbedor.cgx.net.BaseResp

class GetVipLevelListAction(
    private val manager: MainManager,
) {
    suspend operator fun invoke(): BaseResp<VipLevelInfo> {
        return manager.api.getVipLevels()
    }
}
