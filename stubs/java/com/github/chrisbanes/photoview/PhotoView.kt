// Stand-in for PhotoView (com.github.chrisbanes.photoview), which is not served: a plain ImageView (no pinch zoom).
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
