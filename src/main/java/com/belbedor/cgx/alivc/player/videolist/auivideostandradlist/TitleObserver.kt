/*
 * Dispatches observed LiveData values by type to a list view, the main activity or the player
 * fragment, casting owner and value to match.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import androidx.lifecycle.Observer
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment

/**
 * LiveData 观察者适配器，按 type 把观察到的数据分发给不同的 owner 处理。
 *
 * @param type 0=列表视图收藏状态，1=主页事件（Boolean），其余=切换清晰度
 */
class TitleObserver(private val type: Int, private val owner: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any type other than 0 or 1 is treated as a resolution switch, so value must be a String.
        when (type) {
            0 -> (owner as AUIVideoStandardListView).apply { onFavoriteChanged(value as EpisodeInteractionDTO) }
            // A false value is ignored; only true triggers a refresh.
            1 -> (owner as MainActivity).apply { if (value as Boolean) mainViewModel.refresh() }
            // 切换到新的清晰度
            else -> (owner as DramaPlayerFragment).apply { binding.auiVideoListView.switchResolution(value as String) }
        }
    }
}
