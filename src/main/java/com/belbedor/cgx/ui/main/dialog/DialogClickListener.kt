/*
 * Handles two kinds of click, chosen by clickType: 0 likes a comment from a CommentPopup, and any
 * other value toggles a drama's favorite state from a DramaInfoBottomSheet. The owner and payload
 * are cast to match clickType, so a mismatched pair throws ClassCastException when the view is
 * clicked.
 */
package com.belbedor.cgx.ui.main.dialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity

// 评论操作 / 短剧收藏点击监听器
class DialogClickListener(private val owner: LifecycleOwner, private val payload: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val popup = owner as CommentPopup
                val item = payload as CommentItem
                if (popup.checkLogin()) {
                    popup.viewModel.likeComment(item.id)
                }
            }
            else -> {
                val sheet = owner as DramaInfoBottomSheet
                val drama = payload as HomeRecommendedDrama
                val token = SPUtils.getInstance().getString("key_token", "")
                if (token.isEmpty()) {
                    // 未登录：跳转登录页
                    PhoneLoginActivity.start(sheet.requireContext())
                } else {
                    // The flag is flipped and shown before the request is sent, so the view
                    // changes at once; when currentDrama is null, favorited comes out true and the
                    // request still goes out for drama.id.
                    val favorited = !(sheet.currentDrama?.isFavorited ?: false)
                    sheet.currentDrama?.isFavorited = favorited
                    sheet.updateFavoriteView()
                    sheet.viewModel.updateFavorite(drama.id, favorited)
                }
            }
        }
    }
}
