// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: the view's callback type.
package master.flame.danmaku.controller

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer

object DrawHandler {
    interface Callback {
        fun prepared()
        fun updateTimer(timer: DanmakuTimer)
        fun danmakuShown(danmaku: BaseDanmaku)
        fun drawingFinished()
    }
}
