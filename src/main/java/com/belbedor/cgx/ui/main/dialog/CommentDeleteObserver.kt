/*
 * Observes responses to a comment deletion and passes each one to ResponseHandler with a
 * CommentDeleteCallback tied to the popup and context.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import androidx.lifecycle.Observer
import com.belbedor.cgx.net.BaseResp
import handler.ResponseHandler

/** 删除评论回调 */
class CommentDeleteObserver(private val popup: CommentPopup, private val context: Context) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        // The emitted value must be a BaseResp; any other type throws ClassCastException here.
        ResponseHandler.handle(value as BaseResp<*>,
            CommentDeleteCallback(popup, context))
    }
}
