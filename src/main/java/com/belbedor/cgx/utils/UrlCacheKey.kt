package com.belbedor.cgx.utils

import com.bumptech.glide.load.model.GlideUrl

/** An image URL whose cache key leaves out the query, so a re-signed URL of the same file hits the cache. */
class UrlCacheKey(url: String) : GlideUrl(url) {
    override fun getCacheKey(): String = toStringUrl().substringBefore('?')
}
