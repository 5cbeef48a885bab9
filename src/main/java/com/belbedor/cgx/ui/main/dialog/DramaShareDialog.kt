/*
 * A bottom dialog that shares a drama from a ShareContent. The friend and Moments buttons call
 * share with scenes 0 and 1, which WechatShare maps to chat and timeline. The poster button passes
 * every content field to PosterShareActivity as extras. Each of these three actions dismisses the
 * dialog afterwards.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import app.listener.ViewClickDispatcher
import com.belbedor.cgx.R
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogDramaShareBinding
import com.belbedor.cgx.ui.main.activity.PosterShareActivity
import com.belbedor.cgx.utils.WechatShare

/** 分享面板：微信好友、朋友圈、海报分享。 */
class DramaShareDialog(context: Context, private val content: ShareContent) :
    BaseDialog<DialogDramaShareBinding>(context, Gravity.BOTTOM, cancelable = true) {

    override fun initData() {
        window?.setWindowAnimations(R.style.BottomAnimStyle)
        binding.flRoot.setOnClickListener(ViewClickDispatcher(4, this))
        // An empty listener makes the panel clickable, so taps on it are handled here and do not
        // reach flRoot's listener.
        binding.llSharePanel.setOnClickListener { }
        binding.flShareWechat.setOnClickListener { share(0) }
        binding.flShareMoments.setOnClickListener { share(1) }
        binding.flSharePoster.setOnClickListener {
            context.startActivity(
                Intent(context, PosterShareActivity::class.java)
                    .putExtra("extra_title", content.title)
                    .putExtra("extra_description", content.description)
                    .putExtra("extra_cover_image", content.coverImage)
                    .putExtra("extra_share_url", content.shareUrl)
                    .putExtra("extra_episode_id", content.episodeId)
            )
            dismiss()
        }
    }

    /**
     * The dialog is dismissed right after the call. When WeChat is not installed, it closes after
     * the toast.
     */
    private fun share(scene: Int) {
        WechatShare(context).shareWebPage(content.title, content.description, content.shareUrl, scene)
        dismiss()
    }
}
