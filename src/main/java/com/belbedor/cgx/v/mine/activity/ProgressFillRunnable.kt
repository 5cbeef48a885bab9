/*
 * Sets a progress bar's fill width as a fraction of its track once the track has been laid out.
 */
package com.belbedor.cgx.v.mine.activity

class ProgressFillRunnable(
    private val activity: InviteFriendsActivity,
    private val progress: Float,
) : Runnable {
    override fun run() {
        val trackWidth = activity.binding.flProgressTrack.width
        // The width is 0 before layout, so nothing changes then; for example, a 400 px track at
        // 0.35 gives a 140 px fill.
        if (trackWidth > 0) {
            val fillParams = activity.binding.vProgressFill.layoutParams
            fillParams.width = (trackWidth * progress).toInt()
            activity.binding.vProgressFill.layoutParams = fillParams
        }
    }
}
