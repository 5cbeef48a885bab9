/*
 * Rebuilds the danmaku view from a freshly fetched episode list: entries become timed data, an
 * already prepared view is released, and a new context and parser prepare it again. Playback
 * resumes only if the activity has danmaku enabled, and the prepared flag gates both steps.
 */
package com.belbedor.cgx.v.main.activity

import android.view.View
import com.belbedor.cgx.data.main.EpisodeDanmaku
import com.belbedor.cgx.net.ResultBuilder
import app.danmaku.DanmakuController
import app.danmaku.DanmakuDrawCallback
import master.flame.danmaku.danmaku.model.android.DanmakuContext

/**
 * Loads the danmakus fetched from the server into the danmaku view.
 */
internal class DanmakuResultHandler(
    private val activity: DramaDetailActivity,
) : (ResultBuilder<List<EpisodeDanmaku>>) -> Unit {

    override fun invoke(builder: ResultBuilder<List<EpisodeDanmaku>>) {
        // Show times are multiplied by 1000, so an entry with showTime 12 is placed at 12000.
        builder.onSuccess = { list ->
            val presets = DanmakuController.presetTexts
            val dataList = list.map { DanmakuController.DanmakuData(it.content, it.showTime * 1000L) }
            activity.danmakuController?.let { dc ->
                if (dc.prepared) {
                    // Releasing first lets a repeated result replace the old danmakus instead of
                    // preparing a view that is already prepared.
                    dc.danmakuView.release()
                    dc.prepared = false
                }
                dc.playing = false
                dc.danmakuContext = null
                val ctx = DanmakuContext.create()
                ctx.setDanmakuStyle(2, floatArrayOf(3f))
                ctx.setDuplicateMergingEnabled(false)
                ctx.setScrollSpeedFactor(1.2f)
                ctx.setScaleTextSize(1.0f)
                // Both maps share the same four keys, so every type given a line cap also has
                // overlap prevention turned on.
                ctx.setMaximumLines(hashMapOf(1 to 5, 6 to 3, 5 to 2, 4 to 2))
                ctx.preventOverlapping(hashMapOf(1 to true, 6 to true, 5 to true, 4 to true))
                dc.danmakuContext = ctx
                val parser = DanmakuController.DanmakuParser(dataList, ctx)
                dc.danmakuView.setCallback(DanmakuDrawCallback(dc))
                dc.danmakuView.prepare(parser, dc.danmakuContext)
                dc.danmakuView.enableDanmakuDrawingCache(true)
                dc.prepared = true
            }
            if (activity.danmakuEnabled) {
                activity.danmakuController?.let { dc ->
                    if (dc.prepared) {
                        dc.playing = true
                        dc.danmakuView.setVisibility(View.VISIBLE)
                        // Resume is posted to the view's message queue rather than called inline.
                        dc.danmakuView.post { dc.danmakuView.resume() }
                    }
                }
            }
        }
        builder.onFailed { _, _ -> }
    }
}
