/*
 * Edits the signed-in user's profile: it shows avatar, nickname, gender and invite code from
 * AppApplication.userInfo, and lets the user pick an avatar, change the nickname, choose a gender
 * and copy the invite code. Nickname and gender edits only change the on-screen text until save is
 * tapped. Saving either uploads the avatar first and then submits the profile when the upload
 * result arrives, or submits straight away. The profile result closes the page on success.
 */
package com.belbedor.cgx.v.mine.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.activity.viewModels
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.base.fragment.IndexedObserver
import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.data.main.ImageUploadResponseDTO
import com.belbedor.cgx.databinding.ActivityEditUserInfoBinding
import com.belbedor.cgx.ui.main.activity.CallbackObserver
import com.belbedor.cgx.utils.setClickListenerWithDelay
import com.belbedor.cgx.utils.loadAvatar
import com.belbedor.cgx.utils.pickImages
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.v.mine.dialog.UpdateNickDialog
import ext.parseData

/**
 * 编辑资料页 Activity
 *
 * 页面说明：
 * - 头像：可点击选择图片作为头像
 * - 昵称：可点击弹出输入框编辑昵称
 * - 性别：可点击弹出选择性别（男/女），展示在右侧
 * - 邀请码：展示用户的邀请码，并提供复制按钮
 * - 保存：标题栏右侧按钮提交资料
 */
class EditUserInfoActivity : BaseTitleActivity<ActivityEditUserInfoBinding>(null) {

    /**
     * Both results observed in initObserve come from this activity-scoped view model, so the
     * upload and profile calls must go through this instance.
     */
    val mainViewModel: MainViewModel by viewModels()

    override fun initView() {
        super.initView()
        setToolbarTitle(getString(R.string.edit_user_info_title))
        setRightBtn(getString(R.string.edit_user_info_save), true)
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    /** 保存按钮点击：若头像有待上传则先上传头像，再提交资料 */
    var avatarPicked: Boolean = false
    var avatarUrl: String? = null

    /**
     * The loading shown here is dismissed only in initObserve, either by an upload error or by the
     * profile result.
     */
    override fun doTvRightBtnClick(mRightBtn: View) {
        showLoading("")
        if (avatarPicked && avatarUrl != null) {
            // The !! repeats the null check because a mutable property is not smart-cast.
            mainViewModel.uploadAvatar(avatarUrl!!)
        } else {
            // Without a pending avatar the profile is sent with a null avatar URL.
            submitUserInfo(null)
        }
    }

    /** 初始化点击交互：头像/昵称/性别/复制邀请码 */
    override fun initListener() {
        binding.ivAvatar.setClickListenerWithDelay {
            // Picks at most one image, with the camera option hidden.
            pickImages(isDisplayCamera = false, maxSelectNum = 1, listener = AvatarPickCallback(this@EditUserInfoActivity))
        }
        binding.clNickname.setClickListenerWithDelay {
            // The dialog starts with the current nickname and the cursor at its end. Its callback
            // only rewrites the on-screen nickname, which submitUserInfo reads later.
            val dialog = UpdateNickDialog(this@EditUserInfoActivity)
            val nick = binding.tvNicknameValue.text.toString()
            dialog.binding.etNickname.setText(nick)
            dialog.binding.etNickname.setSelection(nick.length)
            dialog.nickCallback = { newNick -> binding.tvNicknameValue.text = newNick }
            dialog.show()
        }
        binding.clGender.setClickListenerWithDelay {
            val options = arrayOf("男", "女")
            val current = binding.tvGenderValue.text.toString()
            // Maps the shown text to the preselected index: "男" gives 0, "女" gives 1, and anything
            // else, such as the "未设置" placeholder, gives -1 so no item is checked.
            val checked = when (current) {
                options[0] -> 0
                options[1] -> 1
                else -> -1
            }
            AlertDialog.Builder(this@EditUserInfoActivity)
                .setTitle(getString(R.string.edit_user_info_select_gender))
                .setSingleChoiceItems(options, checked, GenderClickListener(this@EditUserInfoActivity, options))
                .setNegativeButton(getString(R.string.button_cancel), null)
                .show()
        }
        binding.tvCopyInvite.setClickListenerWithDelay {
            val text = binding.tvInviteCode.text.toString()
            // An empty code copies nothing and shows no toast. The "暂无" placeholder is not empty,
            // so it would be copied.
            if (text.isNotEmpty()) {
                val cm = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("invite_code", text))
                showToast(getString(R.string.edit_user_info_copy_success))
            }
        }
    }

    /** 从 AppApplication.userInfo 展示资料：头像、昵称、性别、邀请码 */
    override fun showUserInfo() {
        // Without user info the views keep whatever they already show.
        val userInfo = AppApplication.userInfo ?: return
        // Uses avatarUrl when present and falls back to avatar.
        binding.ivAvatar.loadAvatar(userInfo.avatarUrl ?: userInfo.avatar)
        binding.tvNicknameValue.text = userInfo.nickname
        binding.tvGenderValue.text = userInfo.genderDesc.takeIf { !it.isNullOrEmpty() } ?: "未设置"
        binding.tvInviteCode.text = userInfo.inviteCode.takeIf { !it.isNullOrEmpty() } ?: "暂无"
    }

    /** 提交资料：头像URL（仅上传头像后有）、昵称、性别提交到 updateProfile */
    fun submitUserInfo(avatarUrl: String?) {
        val nickname = binding.tvNicknameValue.text.toString()
        val genderDesc = binding.tvGenderValue.text.toString()
        // Reads the gender back from the label, so "女" sends 2 and the "未设置" placeholder sends
        // null.
        val gender = when (genderDesc) { "男" -> 1L; "女" -> 2L; else -> null }
        // The nickname is sent on every save, even if it was not edited.
        mainViewModel.updateProfile(avatarUrl, gender, nickname)
    }

    /** 监听 avatarUploadResult 拿 URL，再调 submit；监听 userInfoResult 成功后刷新用户信息并关闭页面 */
    override fun initObserve() {
        // A successful upload goes on to the profile submit with the uploaded URL. An upload error
        // dismisses the loading here because no profile request follows.
        mainViewModel.avatarUploadResult.observe(this, CallbackObserver({ resp ->
            (resp as BaseResp<ImageUploadResponseDTO>).parseData {
                onSuccess = { dto -> submitUserInfo(dto.url) }
                onError = { _, msg -> dismissLoading(); showToast(msg) }
            }
        }, 8))
        // updateProfile posts its answer to profileResult.
        mainViewModel.profileResult.observe(this, IndexedObserver({ resp ->
            dismissLoading()
            (resp as BaseResp<AuthUserInfo>).parseData {
                // Refreshes the cached user info before the page closes.
                onSuccess = { mainViewModel.getUserInfo(); showToast("保存成功"); finish() }
                onError = { _, msg -> showToast(msg) }
            }
        }, 6))
    }

    companion object {
        const val placeholderFlag = 0
    }
}
