/*
 * Click handler bound to one DramaPlayerViewHolder. Type 0 reports an item click at the holder's
 * current position. Any other type flips the favour button's selected state first, then reports
 * that button as the clicked view.
 */
package app.drama.ui

import android.view.View

class FavoriteClickListener(private val viewHolder: DramaPlayerViewHolder,private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type==0){
            val position = viewHolder.adapterPosition
            viewHolder.itemClickListener?.onItemClick(position)
        }else{
            val favorButton = viewHolder.favorButton
            // The state is flipped before the callback, so the listener reads the new value. The
            // flip happens even when no listener is set.
            favorButton.isSelected = !favorButton.isSelected
            val pos = viewHolder.adapterPosition
            viewHolder.itemClickListener?.onViewClick(favorButton, pos)
        }
    }
}
