/*
 * Passes the clicked view and the holder's current adapterPosition to itemClickListener. Type
 * picks one of two branches that act the same, and nothing happens without a listener.
 */
package app.drama.ui

import android.view.View

class HolderClickListener(private val viewHolder: DramaPlayerViewHolder,private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type==0){
            val position = viewHolder.adapterPosition
            viewHolder.itemClickListener?.onViewClick(v, position)
        }else{
            val position = viewHolder.adapterPosition
            viewHolder.itemClickListener?.onViewClick(v, position)
        }
    }
}
