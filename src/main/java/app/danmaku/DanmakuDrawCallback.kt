package app.danmaku

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer

/** Marks the controller as prepared once the danmaku view is ready. */
class DanmakuDrawCallback(
    private val controller: DanmakuController,
) : DrawHandler.Callback {

    /**
     * Timer updates, shown items and finished drawing need no handling here.
     */
    override fun updateTimer(timer: DanmakuTimer) {}

    /**
     * Only this callback sets prepared, so syncPlayback returns early until the view reports
     * ready.
     */
    override fun prepared() {
        controller.prepared = true
    }

    override fun danmakuShown(danmaku: BaseDanmaku) {}

    override fun drawingFinished() {}
}
