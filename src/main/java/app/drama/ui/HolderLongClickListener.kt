/*
 * Registered as a plain click listener, it hands the clicked view and the holder's adapterPosition
 * to itemClickListener when one is set. Both type branches do the same.
 */
package app.drama.ui

import android.view.View

class HolderLongClickListener(private val viewHolder: DramaPlayerViewHolder,private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type==0){
            viewHolder.itemClickListener?.let {
                val pos = viewHolder.adapterPosition
                it.onViewClick(v, pos)
            }
        }else{
            viewHolder.itemClickListener?.let {
                val pos = viewHolder.adapterPosition
                it.onViewClick(v, pos)
            }
        }
    }
}
