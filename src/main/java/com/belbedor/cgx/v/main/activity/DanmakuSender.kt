/*
 * Sends a user's danmaku in two independent steps: it draws the text at once on the local view,
 * just past the view's current time, and then submits it through the activity for the current
 * episode with the playback position in whole seconds.
 */
package com.belbedor.cgx.v.main.activity

import android.graphics.Color
import androidx.lifecycle.lifecycleScope

/**
 * Shows a sent danmaku locally and submits it for the current episode.
 */
internal class DanmakuSender(private val activity: DramaDetailActivity) : (String) -> Unit {

    override fun invoke(content: String) {
        val episodeId = activity.episodeId
        // An episode id of 0 stops both the local display and the submission.
        if (episodeId == 0L) return
        // Integer division drops the fraction, so a saved position of 65900 gives 65.
        val sec = (activity.savedPosition / 1000).toInt()
        val ctrl = activity.danmakuController
        ctrl?.let { dc ->
            val ctx = dc.danmakuContext
            ctx?.let { c ->
                val d = c.mDanmakuFactory.createDanmaku(1, c)
                d?.let { item ->
                    item.text = content
                    item.setTime(dc.danmakuView.currentTime + 1)
                    // Size grows with screen density: density 3 gives 36, while density 1 gives 12.
                    item.textSize = 12f * c.displayer.density
                    item.textColor = Color.WHITE
                    item.textShadowColor = Color.BLACK
                    item.padding = 5
                    item.priority = 0
                    item.flags = c.mGlobalFlagValues
                    dc.danmakuView.addDanmaku(item)
                }
            }
        }
        activity.lifecycleScope.launchWhenResumed {
            activity.sendDanmaku(content, sec)
        }
    }
}
