// Stand-in for easyadapter (com.lxj.easyadapter), which is not served: the adapter members the callers use
// (e = item click listener, b() = header count).
package com.lxj.easyadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView)

abstract class MultiItemTypeAdapter<T>(var data: List<T>) : RecyclerView.Adapter<ViewHolder>() {
    fun interface OnItemClickListener { fun a(position: Int) }

    @JvmField var e: OnItemClickListener? = null

    fun b() = 0

    override fun getItemCount() = data.size
}
