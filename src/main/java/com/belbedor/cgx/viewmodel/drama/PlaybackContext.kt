package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode

/** What is playing when a playback report is made: the drama, its episode and the source URL. */
data class PlaybackContext(
    val drama: HomeRecommendedDrama,
    val episode: RecommendedEpisode,
    val sourceUrl: String,
)
