/*
 * Binds "mine" drama cards, choosing one of two layouts per item. The liked layout shows a like
 * count and an episode badge. The default layout shows a tag, episode progress and, for history
 * items, progress text. sourceType picks the layout, and emptyTypeFlag decides for items whose
 * sourceType is an empty string. In select mode a checkbox reflects selectionPredicate, which the
 * caller supplies; changing selectMode or the selection does not refresh rows by itself.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.data.mine.MineDramaItem
import com.belbedor.cgx.utils.loadImage

/**
 * 我的-短剧列表适配器
 */
class MineDramaAdapter(
    var emptyTypeFlag: Int,
) : BaseQuickAdapter<MineDramaItem, QuickViewHolder>() {

    /**
     * Read only during binding.
     */
    var selectMode: Boolean = false

    /** 由上层注入：判断（dramaId, episodeId）是否已选中 */
    var selectionPredicate: ((dramaId: Long, episodeId: Long?) -> Boolean)? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MineDramaItem?) {
        val d = item ?: return
        holder.getView<ImageView>(R.id.iv_cover).loadImage(
            url = d.coverImage,
            radius = 4,
        )
        holder.setText(R.id.tv_title, d.title)

        val isLiked = d.sourceType == "liked"
        // Example: "liked" gives 1, an empty string gives emptyTypeFlag, and "history" gives 0;
        // any flag other than 1 takes the default layout.
        val effectiveFlag = when {
            // 点赞记录按点赞布局渲染
            isLiked -> 1
            d.sourceType == "" -> emptyTypeFlag
            else -> 0
        }

        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        val llLikeInfo = holder.getView<LinearLayout>(R.id.ll_like_info)
        val tvEpisodeBadge = holder.getView<TextView>(R.id.tv_episode_badge)
        val tvEpisodeInfo = holder.getView<TextView>(R.id.tv_episode_info)
        val tvProgressText = holder.getView<TextView>(R.id.tv_progress_text)
        if (effectiveFlag == 1) {
            tvTag.visibility = View.GONE
            tvEpisodeInfo.visibility = View.GONE
            tvProgressText.visibility = View.GONE
            llLikeInfo.visibility = View.VISIBLE
            tvEpisodeBadge.visibility = View.VISIBLE
            // 点赞数
            holder.setText(R.id.tv_like_count, d.likeCount.toString())
            // 集数角标（优先 episodeNumber，兜底 currentEpisode）
            val ep = d.episodeNumber ?: d.currentEpisode
            tvEpisodeBadge.text = if (ep != null && ep > 0) "第${ep}集" else ""
        } else {
            tvTag.visibility = View.VISIBLE
            tvEpisodeInfo.visibility = View.VISIBLE
            llLikeInfo.visibility = View.GONE
            tvEpisodeBadge.visibility = View.GONE
            // A null or empty badge falls back to the generic drama label.
            val tagRaw = d.badge?.takeIf { it.isNotEmpty() } ?: "短剧"
            tvTag.text = tagRaw
            // 进度文字（观看历史）
            if (d.sourceType == "history" && !d.progressText.isNullOrEmpty()) {
                tvProgressText.visibility = View.VISIBLE
                tvProgressText.text = d.progressText
            } else {
                tvProgressText.visibility = View.GONE
            }
            // Example: a null currentEpisode with totalEpisodes 20 shows "0集/20集", while a total
            // of 0 leaves the text empty.
            val idx = d.currentEpisode ?: 0L
            val total = d.totalEpisodes
            tvEpisodeInfo.text = if (total > 0) "${idx}集/${total}集" else ""
        }

        val ivCheckbox = holder.getView<ImageView>(R.id.iv_checkbox)
        if (selectMode) {
            ivCheckbox.visibility = View.VISIBLE
            // With no predicate set, every item shows as unchecked.
            val checked = selectionPredicate?.invoke(d.dramaId, d.episodeId) ?: false
            ivCheckbox.setImageResource(
                if (checked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off
            )
        } else {
            ivCheckbox.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: android.content.Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder = QuickViewHolder(R.layout.item_mine_drama_card, parent)
}
