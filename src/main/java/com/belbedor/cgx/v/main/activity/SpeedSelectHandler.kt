/*
 * Applies a chosen playback speed to the activity state and the video list view.
 */
package com.belbedor.cgx.v.main.activity

internal class SpeedSelectHandler(
    private val activity: DramaDetailActivity
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        activity.playbackSpeed = speed
        activity.binding.auiVideoListView.setSpeed(speed)
    }
}
