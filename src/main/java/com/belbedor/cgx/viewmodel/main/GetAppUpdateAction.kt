/*
 * Queries getAppUpdate with a platform string and a version code and returns the AppUpdateDTO
 * reply as received.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.AppUpdateDTO
import com.belbedor.cgx.net.BaseResp

class GetAppUpdateAction(
    private val manager: MainManager,
    private val platform: String,
    private val versionCode: Int,
) {
    suspend operator fun invoke(): BaseResp<AppUpdateDTO> {
        return manager.api.getAppUpdate(platform, versionCode)
    }
}
