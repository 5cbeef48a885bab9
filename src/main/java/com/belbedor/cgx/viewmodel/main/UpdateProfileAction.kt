/*
 * Packs avatar, gender and nickname, each nullable, into a ProfileUpdateRequest and returns the
 * AuthUserInfo reply from updateProfile.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.data.main.ProfileUpdateRequest
import com.belbedor.cgx.net.BaseResp

class UpdateProfileAction(
    private val manager: MainManager,
    private val avatar: String?,
    private val gender: Long?,
    private val nickname: String?,
) {
    suspend operator fun invoke(): BaseResp<AuthUserInfo> {
        // Argument order must match ProfileUpdateRequest's constructor; nulls are passed through
        // as they are.
        return manager.api.updateProfile(ProfileUpdateRequest(avatar, gender, nickname))
    }
}
