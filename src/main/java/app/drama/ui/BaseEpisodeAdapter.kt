/*
 * Base for RecyclerView adapters that show one episode per page in a drama player. Subclasses only
 * build the DramaPlayerViewHolder, and binding fills it from the RecommendedEpisode at that
 * position. Drama-level data comes from dramaMap, keyed by the episode's dramaId. Listeners and
 * flags are plain fields read during binding, so a change reaches only holders bound after it. The
 * exception is dramaIdCallback, which is read when the CTA row is clicked.
 */
package app.drama.ui

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.setViewVisible
import listener.EpisodeItemClickListener
import listener.EpisodeViewClickListener
import listener.ProgressListener

abstract class BaseEpisodeAdapter(diffCallback: EpisodeDiffCallback) :
    ListAdapter<RecommendedEpisode, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Looked up on each bind by episode.dramaId. A missing key leaves the episode-only text in
     * place.
     */
    var dramaMap: Map<Long, HomeRecommendedDrama> = emptyMap()
    /**
     * Used only when dramaMap has no entry, and then only for the favour button and count.
     */
    var fallbackDrama: HomeRecommendedDrama? = null

    var itemClickListener: EpisodeItemClickListener? = null
    var viewClickListener: EpisodeViewClickListener? = null
    var seekBarListener: ProgressListener? = null
    /**
     * Receives the dramaId as a string when the CTA row is clicked.
     */
    var dramaIdCallback: ((String) -> Unit)? = null
    /**
     * true shows the CTA row and hides the bottom bar, and false does the reverse. This check runs
     * last, so it overrides the CTA visibility set earlier in binding.
     */
    var showPrimaryAction: Boolean = true
    var isVipUser: Boolean = false

    /**
     * onCreateViewHolder ignores viewType, so this builds the holder for every position.
     */
    abstract fun createHolder(parent: ViewGroup): DramaPlayerViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every field gets a default first, because a recycled holder still shows the previous
        // episode's values. The drama branch below then overwrites some of them.
        val viewHolder = holder as DramaPlayerViewHolder
        val episode = getItem(position)
        viewHolder.titleText.text = episode.title
        viewHolder.freeTag.setViewVisible(episode.isFree == 1)
        viewHolder.likeButton.isSelected = episode.isLiked
        // Favour state and count start cleared. With no drama and no fallback they stay false and
        // "0".
        viewHolder.favorButton.isSelected = false
        viewHolder.likeCountText.text = DramaPlayerViewHolder.formatCount(episode.likeCount)
        viewHolder.favorCountText.text = "0"
        viewHolder.commentCountText.text = DramaPlayerViewHolder.formatCount(episode.commentCount)
        viewHolder.shareCountText.text = DramaPlayerViewHolder.formatCount(episode.shareCount)
        val description = episode.description
        // An empty description shows the episode title instead.
        viewHolder.episodeDescText.text = if (description.isEmpty()) episode.title else description
        // This label uses the episode number alone; with a drama it also gets totalEpisodes.
        viewHolder.episodeSelectText.text = "\u7b2c${episode.episodeNumber}\u96c6"
        viewHolder.ctaText.text = "\u89c2\u770b\u5b8c\u6574\u77ed\u5267"
        // Tags start hidden, and only a drama with a non-empty tag list shows them.
        viewHolder.tagsLayout.hideView()
        viewHolder.setOnItemClickListener(itemClickListener)
        viewHolder.setOnSeekBarStateChangeListener(seekBarListener)

        val drama = dramaMap[episode.dramaId]
        if (drama != null) {
            viewHolder.titleText.text = drama.title
            val tagList = drama.tagList
            if (!tagList.isNullOrEmpty()) {
                // Chips left from a recycled holder are removed first, so tags do not pile up
                // across binds.
                viewHolder.tagsLayout.removeAllViews()
                for (tag in tagList) {
                    // one chip per tag of the drama
                    val context = viewHolder.itemView.context
                    val tagView = TextView(context)
                    tagView.text = tag
                    tagView.setTextColor(Color.WHITE)
                    // setTextSize with a bare float uses sp.
                    tagView.textSize = 10.0f
                    tagView.gravity = Gravity.CENTER
                    tagView.setPadding(
                        context.resources.getDimensionPixelSize(R.dimen.dp_6),
                        context.resources.getDimensionPixelSize(R.dimen.dp_2),
                        context.resources.getDimensionPixelSize(R.dimen.dp_6),
                        context.resources.getDimensionPixelSize(R.dimen.dp_2)
                    )
                    tagView.setBackgroundResource(R.drawable.shape_tag_bg)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Only the end margin is set, so chips are spaced dp_6 apart.
                    params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_6)
                    viewHolder.tagsLayout.addView(tagView, params)
                }
                viewHolder.tagsLayout.setViewVisible(true)
            } else {
                viewHolder.tagsLayout.hideView()
            }
            val dramaDescription = drama.description
            // The drama description replaces the episode one. When it is empty, the episode title
            // is shown, not the episode description.
            viewHolder.episodeDescText.text = if (dramaDescription.isEmpty()) episode.title else dramaDescription
            // Made visible here, but the showPrimaryAction check below decides the final state.
            viewHolder.ctaLayout.setViewVisible(true)
            viewHolder.ctaText.text =
                "\u89c2\u770b\u5b8c\u6574\u77ed\u5267\u00b7\u5168${drama.totalEpisodes}\u96c6"
            viewHolder.episodeSelectText.text =
                "\u7b2c${episode.episodeNumber}\u96c6\u00b7\u5168${drama.totalEpisodes}\u96c6"
            viewHolder.favorButton.isSelected = drama.isFavorited
            viewHolder.favorCountText.text = DramaPlayerViewHolder.formatCount(drama.favoriteCount)
        } else {
            // With no map entry, fallbackDrama (if set) supplies only the favour state and count.
            // Title, tags and CTA text keep their episode defaults.
            fallbackDrama?.let {
                viewHolder.favorButton.isSelected = it.isFavorited
                viewHolder.favorCountText.text = DramaPlayerViewHolder.formatCount(it.favoriteCount)
            }
        }

        // A new listener is made on each bind and carries this episode, so a click reports the
        // episode now bound, not one from an earlier bind.
        viewHolder.ctaLayout.setOnClickListener(AdapterClickListener(this, episode,0))

        if (showPrimaryAction) {
            viewHolder.ctaLayout.setViewVisible(true)
            viewHolder.bottomBarLayout.hideView()
        } else {
            viewHolder.ctaLayout.hideView()
            viewHolder.bottomBarLayout.setViewVisible(true)
        }
    }

    /** A copy is kept, so the list view's own list can grow in place and be submitted again. */
    override fun submitList(list: List<RecommendedEpisode>?) = super.submitList(list?.let { ArrayList(it) })

    /**
     * Same as assigning itemClickListener. Holders bound before this call keep the old listener.
     */
    fun setOnItemClickListener(listener: EpisodeItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnSeekBarStateChangeListener(listener: ProgressListener?) {
        seekBarListener = listener
    }
}
