// Stand-in for the Aliyun player SDK (com.aliyun.player), which is not served: states, modes and listener types the callers use.
package com.aliyun.player

import com.aliyun.player.bean.InfoBean

interface IPlayer {
    enum class ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }
    enum class SeekMode { Accurate, Inaccurate }

    fun interface OnPreparedListener { fun onPrepared() }
    fun interface OnRenderingStartListener { fun onRenderingStart() }
    fun interface OnInfoListener { fun onInfo(infoBean: InfoBean?) }
    fun interface OnCompletionListener { fun onCompletion() }
    fun interface OnStateChangedListener { fun onStateChanged(state: Int) }

    companion object {
        const val idle = 0
        const val prepared = 2
        const val started = 3
        const val paused = 4
        const val stopped = 5
        const val completion = 6
    }
}
