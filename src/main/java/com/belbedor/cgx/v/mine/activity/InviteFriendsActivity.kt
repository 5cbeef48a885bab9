/*
 * Shows the user's invite progress and lets them share an invite link. loadData asks MainViewModel
 * for invite info, and the observer on viewModel.inviteInfo turns each result into the completion
 * badge, three step icons and a progress fill. The invite button reads the latest value of that
 * same LiveData instead of making a new request, so it can only share after a response has
 * arrived. The toolbar's right button opens InviteRecordsActivity.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivityInviteFriendsBinding
import com.belbedor.cgx.utils.setClickListenerWithDelay
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.v.mine.dialog.InviteShareDialog
import com.belbedor.cgx.viewmodel.main.MainViewModel
import ext.parseData
import com.gyf.immersionbar.ImmersionBar

/** * 邀请好友页面 */
class InviteFriendsActivity : BaseTitleActivity<ActivityInviteFriendsBinding>(2) {
    private val viewModel: MainViewModel by viewModels()

    override fun initExtra() {}

    override fun initView() {
        super.initView()
        setToolbarTitle(this,"邀请好友")
        setRightBtnText("邀请记录",true)
        // 为标题栏预留状态栏高度
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.includeToolbar.toolbar)
    }
    override fun loadData() {
        viewModel.getInviteInfo()
    }

    override fun initListener() {
        binding.btnInviteNow.setClickListenerWithDelay {
            // A null value means no response has arrived yet, so the click is dropped with a toast
            // rather than waiting.
            val response = viewModel.inviteInfo.value ?: run {
                showToast("邀请信息加载中...")
                return@setClickListenerWithDelay
            }

            // An empty inviteLink gets a toast instead of a dialog, so the share dialog is never
            // opened with a blank link.
            response.parseData {
                onSuccess = { inviteInfo ->
                    if (inviteInfo.inviteLink.isEmpty()) {
                        showToast("邀请链接为空")
                    } else {
                        // 显示分享弹窗
                        InviteShareDialog(
                            this@InviteFriendsActivity,
                            inviteInfo.inviteLink,
                            "邀请好友一起看短剧"
                        ).show()
                    }
                }
                onError = { _, msg -> showToast(msg) }
            }
        }
    }
    override fun initObserve() {
        viewModel.inviteInfo.observe(this) { response ->
            response.parseData {
                // Step N uses ic_invite_step_s when count > N, ic_invite_badge_completed when
                // count == N, and ic_invite_step otherwise. For example, count 2 gives step_s,
                // badge_completed and step, hides the badge, and sets progress to 2/3 ≈ 0.67. Any
                // count above 3 shows the badge and caps progress at 1.0. The fill is posted to
                // flProgressTrack, so it runs later from that view's message queue rather than
                // inside this callback.
                onSuccess = { inviteInfo ->
                        val count = inviteInfo.qualifiedInviteCount
                        // 触发徽章显示 (counts > 3)
                        binding.ivCompletionBadge.visibility = if (count > 3) View.VISIBLE else View.GONE
                        // 更新图标状态
                        binding.ivStep1Icon.setImageResource(
                            when { count > 1 -> R.drawable.ic_invite_step_s; count == 1 -> R.drawable.ic_invite_badge_completed; else -> R.drawable.ic_invite_step })
                        binding.ivStep2Icon.setImageResource(
                            when { count > 2 -> R.drawable.ic_invite_step_s; count == 2 -> R.drawable.ic_invite_badge_completed; else -> R.drawable.ic_invite_step })
                        binding.ivStep3Icon.setImageResource(
                            when { count > 3 -> R.drawable.ic_invite_step_s; count == 3 -> R.drawable.ic_invite_badge_completed; else -> R.drawable.ic_invite_step })

                        val rawProgress = if (count > 3) 3f else count.toFloat()
                        // 转换为 0.0 - 1.0 的比例值 (总步数为 3)
                        val progressFactor = rawProgress / 3f
                        binding.flProgressTrack.post(ProgressFillRunnable(this@InviteFriendsActivity, progressFactor))
                }
                onError = { _, msg -> showToast(msg) }
            }
        }
    }

    /**
     * Calls super first so the base class still handles the click, then opens the invitation
     * history.
     */
    override fun doTvRightBtnClick(mRightBtn: View) {
        super.doTvRightBtnClick(mRightBtn)
        startActivity(Intent(this, InviteRecordsActivity::class.java))
    }
}
