/*
 * Lets ListAdapter diff episode lists. A matching id marks the same item, and equality decides
 * whether it needs rebinding.
 */
package app.drama.ui

import androidx.recyclerview.widget.DiffUtil
import com.belbedor.cgx.data.main.RecommendedEpisode

class EpisodeDiffCallback : DiffUtil.ItemCallback<RecommendedEpisode>() {
    override fun areItemsTheSame(oldItem: RecommendedEpisode, newItem: RecommendedEpisode): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RecommendedEpisode, newItem: RecommendedEpisode): Boolean {
        // DiffUtil calls this only for pairs whose ids already match.
        return oldItem == newItem
    }
}
