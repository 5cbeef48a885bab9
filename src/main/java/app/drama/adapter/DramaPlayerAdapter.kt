/*
 * Supplies episode rows: createHolder inflates the drama player item layout with the parent's
 * layout params but unattached, since RecyclerView attaches item views itself, and wraps it in a
 * DramaPlayerViewHolder.
 */
package app.drama.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.drama.ui.BaseEpisodeAdapter
import app.drama.ui.DramaPlayerViewHolder
import app.drama.ui.EpisodeDiffCallback
import com.belbedor.cgx.R

class DramaPlayerAdapter(diffCallback: EpisodeDiffCallback) : BaseEpisodeAdapter(diffCallback) {
    override fun createHolder(parent: ViewGroup): DramaPlayerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_drama_player_item, parent, false)
        return DramaPlayerViewHolder(view)
    }
}
