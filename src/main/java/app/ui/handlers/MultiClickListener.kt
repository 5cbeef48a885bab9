package app.ui.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.data.main.ExpandMoreItem
import com.belbedor.cgx.ui.main.activity.SearchActivity
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet

/**
 * kind decides how owner and item are cast: 0 holder with adapter, 1 popup with expand item, any
 * other value bottom sheet with search text.
 */
class MultiClickListener(
    val kind: Int,
    val owner: Any,
    val item: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> BaseQuickAdapter.a(owner as RecyclerView.ViewHolder, item as BaseQuickAdapter<*, *>, view)
            1 -> CommentPopup.loadReplies(owner as CommentPopup, (item as ExpandMoreItem).rootCommentId)
            else -> SearchActivity.Starter.start((owner as DramaInfoBottomSheet).requireContext(), item as String)
        }
    }
}
