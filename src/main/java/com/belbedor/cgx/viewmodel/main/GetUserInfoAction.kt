/*
 * Fetches the current user's AuthUserInfo through getCurrentUser and returns the reply without
 * changes.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.net.BaseResp

class GetUserInfoAction(
    private val manager: MainManager,
) {
    suspend operator fun invoke(): BaseResp<AuthUserInfo> {
        return manager.api.getCurrentUser()
    }
}
