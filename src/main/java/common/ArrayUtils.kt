package common

import com.belbedor.cgx.R

/** Styleable attribute arrays of the app's custom views. */
object ArrayUtils {
    @JvmField val dramaRecommendViewAttrs = R.styleable.DramaRecommendView
}
