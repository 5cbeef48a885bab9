/*
 * Forwards a click on a holder's view to its itemClickListener with the current adapterPosition.
 * Both type values run the same steps, and a missing listener ends the call early.
 */
package app.drama.ui

import android.view.View

class HolderActionClickListener(private val viewHolder: DramaPlayerViewHolder,private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type==0){
            val callback = viewHolder.itemClickListener ?: return
            // adapterPosition is read at click time and can be RecyclerView.NO_POSITION (-1) while
            // the holder is not bound to a position.
            val pos = viewHolder.adapterPosition
            callback.onViewClick(v, pos)
        }else{
            val callback = viewHolder.itemClickListener ?: return
            val pos = viewHolder.adapterPosition
            callback.onViewClick(v, pos)
        }
    }
}
