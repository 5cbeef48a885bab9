// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: the danmaku item, its collection and clock.
package master.flame.danmaku.danmaku.model

class GlobalFlagValues

class DanmakuTimer {
    @JvmField var currMillisecond = 0L
    fun update(ms: Long) { currMillisecond = ms }
}

class BaseDanmaku(@JvmField val type: Int) {
    @JvmField var time = 0L
    @JvmField var timer: DanmakuTimer? = null
    @JvmField var text: CharSequence? = null
    @JvmField var textSize = 0f
    @JvmField var textColor = 0
    @JvmField var textShadowColor = 0
    @JvmField var padding = 0
    @JvmField var priority = 0
    @JvmField var flags: GlobalFlagValues? = null
    /** Set by the view once the item has come on screen since the last seek. */
    @JvmField var shown = false

    fun setTime(ms: Long) { time = ms }
    fun setTimer(t: DanmakuTimer?) { timer = t }

    companion object {
        const val TYPE_SCROLL_RL = 1
        const val TYPE_FIX_BOTTOM = 4
        const val TYPE_FIX_TOP = 5
        const val TYPE_SCROLL_LR = 6
    }
}

interface IDanmakus {
    fun collection(): Collection<BaseDanmaku>
}
