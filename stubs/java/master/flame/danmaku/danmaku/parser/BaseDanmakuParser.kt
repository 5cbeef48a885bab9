// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: the parser the view loads items from.
package master.flame.danmaku.danmaku.parser

import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus

abstract class BaseDanmakuParser {
    /** Set by DanmakuView.prepare before parse() runs. */
    @JvmField var mDispDensity = 1f
    @JvmField var mTimer: DanmakuTimer? = null

    abstract fun parse(): IDanmakus
}
