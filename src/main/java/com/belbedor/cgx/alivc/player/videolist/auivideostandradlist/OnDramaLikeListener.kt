package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import com.belbedor.cgx.data.main.HomeRecommendedDrama

/** Like and title taps on the page at [position] of the recommended feed. */
interface OnDramaLikeListener {
    fun onDramaLike(position: Int, drama: HomeRecommendedDrama)
    fun onDetailClick(position: Int, drama: HomeRecommendedDrama)
}
