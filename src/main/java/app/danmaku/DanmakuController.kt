/*
 * Keeps a DanmakuView in step with a target playback time and turns plain data into library
 * danmaku items. DanmakuDrawCallback sets prepared, and playing is set from outside. Once both are
 * true, syncPlayback compares the view's clock with syncTimeMs. If the gap is large, it seeks and
 * posts a DeferredAction of kind 0, which starts the view at syncTimeMs. DanmakuParser builds the
 * items the view shows, and the companion holds preset colors and texts.
 */
package app.danmaku

import android.graphics.Color
import kotlin.math.abs
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

class DanmakuController(val danmakuView: DanmakuView) {

    /**
     * Set to true by DanmakuDrawCallback.prepared(). Until then syncPlayback returns without
     * touching the view.
     */
    var prepared = false

    var playing = false

    /**
     * Target time in ms. DeferredAction kind 0 reads it again when it runs, so any change made
     * after posting is the time the view starts at.
     */
    var syncTimeMs = 0L
    /** The same target time under the name the settings popup writes. */
    var seekPosition: Long
        get() = syncTimeMs
        set(value) { syncTimeMs = value }
    var danmakuContext: DanmakuContext? = null

    /** Re-seeks the view when it drifts more than 2 s from [syncTimeMs], then restarts it there. */
    fun syncPlayback() {
        if (!prepared || !playing) return
        // Strictly more than 2000 ms. With the view at 10,000 and a target of 12,500, the gap is
        // 2,500, so it seeks. With a target of 11,500, the gap is 1,500, so it only resumes if
        // paused. A gap of exactly 2,000 does not seek.
        if (abs(danmakuView.currentTime - syncTimeMs) > 2000) {
            danmakuView.seekTo(syncTimeMs)
            // Start is queued on the view rather than called here, so it runs after the seek above.
            danmakuView.post(DeferredAction(kind = 0, host = this))
        } else if (danmakuView.isPaused) {
            // Inside the 2 s window a running view is left alone, so small drift is tolerated.
            danmakuView.resume()
        }
    }

    /**
     * Only text and timeMs are required. The defaults give white, 18 sp, right-to-left scrolling
     * text.
     */
    data class DanmakuData(
        val text: String,
        val timeMs: Long,
        val type: Int = BaseDanmaku.TYPE_SCROLL_RL,
        val textColor: Int = Color.WHITE,
        val textSizeSp: Float = 18f
    )

    class DanmakuParser(
        private val danmakuData: List<DanmakuData>,
        private val danmakuContext: DanmakuContext
    ) : BaseDanmakuParser() {
        override fun parse(): IDanmakus {
            val danmakus = Danmakus()
            // An empty input list yields an empty collection.
            if (danmakuData.isEmpty()) return danmakus
            // Starts at -1 so the first item keeps a time of 0 or more. A negative first time
            // becomes 0.
            var lastTime = -1L
            for (item in danmakuData) {
                val danmaku = danmakuContext.mDanmakuFactory.createDanmaku(
                    item.type, danmakuContext
                ) ?: continue
                danmaku.text = item.text
                // Keep times strictly increasing so no two items share a timestamp
                lastTime = if (item.timeMs > lastTime) item.timeMs else lastTime + 1
                // Example: times 1000, 1000, 900 become 1000, 1001, 1002.
                danmaku.setTime(lastTime)
                // Scales sp by the parser's display density and 0.8. At density 2 with 18 sp, the
                // size is 28.8.
                danmaku.textSize = mDispDensity * 0.8f * item.textSizeSp
                danmaku.textColor = item.textColor
                danmaku.textShadowColor = Color.BLACK
                danmaku.padding = 5
                danmaku.priority = 0
                danmaku.flags = danmakuContext.mGlobalFlagValues
                // Ties each item to the parser's timer.
                danmaku.setTimer(mTimer)
                danmakus.addItem(danmaku)
            }
            return danmakus
        }
    }

    companion object {
        val presetColors = listOf(
            Color.WHITE, Color.parseColor("#FFD700"),
            Color.parseColor("#FF6B6B"), Color.parseColor("#4ECDC4"),
            Color.parseColor("#FFE66D"), Color.parseColor("#A78BFA"),
            Color.parseColor("#34D399"), Color.parseColor("#F472B6")
        )

        val presetTexts = listOf(
            "哈哈哈", "太好看了", "这集绝了", "打卡",
            "第一", "男主好帅", "女主好美", "笑死我了",
            "来了来了", "前方高能", "名场面", "泪目了",
            "YYDS", "有内味了", "打卡打卡", "我又来了",
            "这集封神", "好看好看", "66666", "绝绝子",
            "太上头了", "根本停不下来", "一口气看完", "这剧情绝了",
            "反复观看", "我的电子榨菜"
        )
    }
}
