// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which is not served: shows the full content.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setContent(content: String?) { text = content }
}
