/*
 * Shows a list of image strings. Each row inflates item_photo_preview, and its string is handed to
 * the loadImage extension on that row's PhotoView.
 */
package app.preview

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.belbedor.cgx.R
import com.belbedor.cgx.utils.loadImage

class PhotoPreviewAdapter(list: ArrayList<String>) :
  BaseQuickAdapter<String, QuickViewHolder>(list) {

  override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
    // The item may be null and is passed to loadImage as it is.
    holder.getView<PhotoView>(R.id.iv_photo_view).loadImage(item)
  }

  override fun onCreateViewHolder(
    context: Context,
    parent: ViewGroup,
    viewType: Int
  ): QuickViewHolder {
    // Every viewType gets the same layout.
    return QuickViewHolder(R.layout.item_photo_preview, parent)
  }
}
