/*
 * Dispatches observed LiveData values by type to a list view, the main activity, a comment popup,
 * a report sheet or the player fragment, casting owner and value to match.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import androidx.lifecycle.Observer
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment

/**
 * LiveData 观察者适配器，按 type 把观察到的数据分发给不同的 owner 处理。
 *
 * @param type 0=列表视图收藏状态，1=主页切换标签，2=评论点赞结果，3=举报结果，其余=暂停/恢复播放
 */
class SwitchObserver(private val type: Int, private val owner: Any) : Observer<Any?> {

    /**
     * Generic type arguments are erased, so the BaseResp casts are unchecked. A payload of the
     * wrong type fails only when its body is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (owner as AUIVideoStandardListView).apply { onFavoriteChanged(value as EpisodeInteractionDTO) }
            1 -> (owner as MainActivity).apply { selectTab(value as Int) }
            2 -> (owner as CommentPopup).apply { onLikeResult(value as BaseResp<Int>) }
            3 -> (owner as ReportBottomSheet).apply { onSubmitResult(value as BaseResp<Boolean>) }
            // 暂停或恢复播放
            else -> (owner as DramaPlayerFragment).apply { if (value as Boolean) {
                    binding.auiVideoListView.pausePlayback()
                    reportManager?.pause()
                } else if (isUserVisible) {
                    binding.auiVideoListView.startPlayback()
                    reportManager?.resumePlayback()
                }
            }
        }
    }
}
