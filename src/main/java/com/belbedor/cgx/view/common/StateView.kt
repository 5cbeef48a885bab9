package com.belbedor.cgx.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A centred message for an empty or failed list, with an optional retry on tap. */
class StateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var errorText: CharSequence?
        get() = text
        set(value) { text = value }

    var retryListener: View.OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
            isClickable = value != null
        }

    fun bindData(block: StateView.() -> Unit) = block()
}
