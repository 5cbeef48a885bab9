/*
 * Handles clicks for adapter items, chosen by type. Type 0 treats target as a RecommendedEpisode
 * and gives its dramaId, as a string, to the BaseEpisodeAdapter's dramaIdCallback. Any other type
 * treats target as a ViewHolder of a MultiItemTypeAdapter and forwards an offset position.
 */
package app.drama.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class AdapterClickListener(private val adapter: RecyclerView.Adapter<*>,
                           private val target: Any,
                           private val type: Int,) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type==0){
            val recommendedEpisode: RecommendedEpisode = target as RecommendedEpisode
            (adapter as BaseEpisodeAdapter).dramaIdCallback?.invoke(recommendedEpisode.dramaId.toString())
        }else{
            (adapter as MultiItemTypeAdapter<*>?)?.let {
                val holder = target as ViewHolder
                if (it.e != null) {
                    // Subtracts b() from adapterPosition; for example, position 5 with b() of 1
                    // gives 4. Nothing is called while e is null.
                    val position = holder.adapterPosition - it.b()
                    it.e!!.a(position)
                }
            }
        }

    }
}
