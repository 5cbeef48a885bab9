// Stand-in for com.noober.background's DrawableCreator, which is not served: builds a GradientDrawable from the calls made.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableCreator {
    enum class Shape(val value: Int) { Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL) }

    class Builder {
        private val d = GradientDrawable()
        fun setShape(shape: Shape) = apply { d.shape = shape.value }
        fun setSolidColor(color: Int) = apply { d.setColor(color) }
        fun setCornersRadius(radius: Float) = apply { d.cornerRadius = radius }
        fun setCornersRadius(radius: Int) = setCornersRadius(radius.toFloat())
        fun build(): Drawable = d
    }
}
