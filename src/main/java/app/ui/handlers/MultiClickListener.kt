package app.ui.handlers

import android.view.View
import com.belbedor.cgx.data.main.ExpandMoreItem
import com.belbedor.cgx.ui.main.activity.SearchActivity
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet

/**
 * kind decides how owner and item are cast: 1 popup with expand item, any other value bottom
 * sheet with search text.
 */
class MultiClickListener(
    val kind: Int,
    val owner: Any,
    val item: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> CommentPopup.loadReplies(owner as CommentPopup, (item as ExpandMoreItem).rootCommentId)
            else -> SearchActivity.Starter.start((owner as DramaInfoBottomSheet).requireContext(), item as String)
        }
    }
}
