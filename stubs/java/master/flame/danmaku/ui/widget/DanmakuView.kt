// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: keeps the items, runs their clock on the main
// looper while resumed, and draws the items that are due as text (scrolling types cross the view, fixed types sit centred).
package master.flame.danmaku.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class DanmakuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val timer = DanmakuTimer()
    private val items = ArrayList<BaseDanmaku>()
    private var config = DanmakuContext.create()
    private var callback: DrawHandler.Callback? = null
    private var prepared = false
    private var running = false
    private var finished = false
    private var last = 0L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clock = Handler(Looper.getMainLooper())

    val currentTime: Long get() = timer.currMillisecond
    val isPaused: Boolean get() = prepared && !running

    fun setCallback(cb: DrawHandler.Callback?) { callback = cb }

    /**
     * This is empty in the stub. In DanmakuFlameMaster it turns on a bitmap cache that affects
     * only drawing speed.
     */
    fun enableDanmakuDrawingCache(enable: Boolean) {}

    fun prepare(parser: BaseDanmakuParser, context: DanmakuContext?) {
        config = context ?: DanmakuContext.create()
        parser.mDispDensity = resources.displayMetrics.density
        parser.mTimer = timer
        timer.update(0L) // a prepared view starts its clock from 0
        items.clear()
        items.addAll(parser.parse().collection())
        prepared = true
        clock.post { callback?.prepared() }
    }

    fun addDanmaku(item: BaseDanmaku) {
        items.add(item)
        finished = false
        invalidate()
    }

    fun start(position: Long) {
        seekTo(position)
        resume()
    }

    fun seekTo(ms: Long) {
        timer.update(ms)
        last = SystemClock.uptimeMillis()
        items.forEach { if (it.time >= ms) it.shown = false }
        finished = false
        invalidate()
    }

    fun resume() {
        if (!prepared || running) return
        running = true
        last = SystemClock.uptimeMillis()
        clock.post(tick)
    }

    fun pause() {
        running = false
        clock.removeCallbacks(tick)
    }

    fun release() {
        pause()
        items.clear()
        prepared = false
        invalidate()
    }

    private fun duration(d: BaseDanmaku) =
        if (d.type == BaseDanmaku.TYPE_SCROLL_RL || d.type == BaseDanmaku.TYPE_SCROLL_LR) (DURATION_MS * config.scrollSpeedFactor).toLong() else DURATION_MS

    private fun due(t: Long) = items.filter { t >= it.time && t < it.time + duration(it) }

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val now = SystemClock.uptimeMillis()
            timer.update(timer.currMillisecond + now - last)
            last = now
            callback?.updateTimer(timer)
            for (d in due(timer.currMillisecond)) if (!d.shown) { d.shown = true; callback?.danmakuShown(d) }
            if (!finished && items.isNotEmpty() && items.all { timer.currMillisecond >= it.time + duration(it) }) {
                finished = true
                callback?.drawingFinished()
            }
            invalidate()
            clock.postDelayed(this, FRAME_MS)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val t = timer.currMillisecond
        val lanes = HashMap<Int, Int>()
        for (d in due(t).sortedBy { it.time }) {
            val text = d.text?.toString() ?: continue
            paint.textSize = d.textSize * config.scaleTextSize
            paint.color = d.textColor
            paint.setShadowLayer(2f, 1f, 1f, d.textShadowColor)
            val w = paint.measureText(text)
            val lineH = paint.textSize + 2 * d.padding
            if (lineH <= 0f) continue
            val maxLines = config.maximumLines?.get(d.type) ?: (height / lineH).toInt().coerceAtLeast(1)
            // Lanes wrap by modulo, so with three lines the fourth due item of a type is drawn
            // over the first. The preventOverlapping map is never read, whereas DanmakuFlameMaster
            // keeps overlapping items apart when that setting is on.
            val lane = (lanes[d.type] ?: 0).also { lanes[d.type] = it + 1 } % maxLines
            val p = (t - d.time).toFloat() / duration(d)
            val x = when (d.type) {
                BaseDanmaku.TYPE_SCROLL_RL -> width - p * (width + w)
                BaseDanmaku.TYPE_SCROLL_LR -> p * (width + w) - w
                else -> (width - w) / 2
            }
            val top = if (d.type == BaseDanmaku.TYPE_FIX_BOTTOM) height - (lane + 1) * lineH else lane * lineH
            canvas.drawText(text, x, top + d.padding - paint.ascent(), paint)
        }
    }

    private companion object {
        const val DURATION_MS = 3800L
        const val FRAME_MS = 16L
    }
}
