/*
 * Builds Glide request options as a function object: all corners rounded to the given radius, the
 * error image used as both placeholder and failure image, and no disk caching.
 */
package com.belbedor.cgx.utils

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belbedor.cgx.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LoadImageOption2(private val radius: Int) : () -> RequestOptions{
    override fun invoke(): RequestOptions {
       // A new RequestOptions is built on every call, so each load gets its own instance.
       return RequestOptions().transform(RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)).error(R.drawable.ic_public_image_error).placeholder(R.drawable.ic_public_image_error).diskCacheStrategy(DiskCacheStrategy.NONE)
    }

}
