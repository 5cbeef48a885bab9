// Stand-in for the Aliyun player SDK (com.aliyun.player), which is not served: a list player that renders nothing but keeps
// a player's state and clock. A source lasts the ms given by its URL's `duration` query parameter, else DEFAULT_DURATION_MS.
package com.aliyun.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode

object AliPlayerFactory {
    @JvmStatic fun createAliListPlayer(context: Context) = AliListPlayer(context)
}

object AliPlayerGlobalSettings {
    var localCacheEnabled = false
    var localCacheDir: String? = null

    /** Only recorded: the stand-in keeps no cache. */
    @JvmStatic fun enableLocalCache(enable: Boolean, maxBufferMemoryKB: Int, localCacheDir: String?) {
        localCacheEnabled = enable
        this.localCacheDir = localCacheDir
    }
}

class PlayerConfig {
    @JvmField var mEnableLocalCache = false
}

class AliListPlayer(val context: Context) : IPlayer {
    private val handler = Handler(Looper.getMainLooper())
    private val sources = LinkedHashMap<String?, String>()
    private var url: String? = null
    private var state = IPlayer.idle
    private var rendered = false
    private var lastTick = 0L
    private var onPrepared: IPlayer.OnPreparedListener? = null
    private var onRenderingStart: IPlayer.OnRenderingStartListener? = null
    private var onInfo: IPlayer.OnInfoListener? = null
    private var onCompletion: IPlayer.OnCompletionListener? = null
    private var onStateChanged: IPlayer.OnStateChangedListener? = null

    var isLoop = false
    var isAutoPlay = false
    var speed = 1f
    var scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
    var config = PlayerConfig()
    var duration = 0L
        private set
    var currentPosition = 0L
        private set

    fun setOnPreparedListener(l: IPlayer.OnPreparedListener?) { onPrepared = l }
    fun setOnRenderingStartListener(l: IPlayer.OnRenderingStartListener?) { onRenderingStart = l }
    fun setOnInfoListener(l: IPlayer.OnInfoListener?) { onInfo = l }
    fun setOnCompletionListener(l: IPlayer.OnCompletionListener?) { onCompletion = l }
    fun setOnStateChangedListener(l: IPlayer.OnStateChangedListener?) { onStateChanged = l }

    fun addUrl(url: String, uid: String?) { sources[uid] = url }
    fun removeSource(uid: String?) { sources.remove(uid) }
    fun clear() { sources.clear() }
    /** Only taken: the stand-in loads a source when it is moved to. */
    fun setPreloadCount(count: Int) {}

    /** Switches to the source added under [uid] and prepares it; false when no such source. */
    fun moveTo(uid: String?): Boolean {
        url = sources[uid] ?: return false
        prepare()
        return true
    }

    fun prepare() {
        val u = url ?: return
        handler.removeCallbacks(tick)
        duration = Uri.parse(u).getQueryParameter("duration")?.toLongOrNull() ?: DEFAULT_DURATION_MS
        currentPosition = 0L
        rendered = false
        setState(IPlayer.prepared)
        handler.post { onPrepared?.onPrepared(); if (isAutoPlay && state == IPlayer.prepared) start() }
    }

    fun start() {
        if (state !in arrayOf(IPlayer.prepared, IPlayer.paused, IPlayer.completion)) return
        if (state == IPlayer.completion) currentPosition = 0L
        setState(IPlayer.started)
        if (!rendered) { rendered = true; handler.post { onRenderingStart?.onRenderingStart() } }
        lastTick = SystemClock.uptimeMillis()
        handler.postDelayed(tick, TICK_MS)
    }

    fun pause() {
        if (state != IPlayer.started) return
        advance()
        handler.removeCallbacks(tick)
        setState(IPlayer.paused)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        if (state != IPlayer.idle) setState(IPlayer.stopped)
    }

    /**
     * The mode is ignored and the seek always lands exactly on the clamped position. The Aliyun
     * player lets an Inaccurate seek land on a nearby key frame instead.
     */
    fun seekTo(position: Long, mode: IPlayer.SeekMode = IPlayer.SeekMode.Inaccurate) {
        currentPosition = position.coerceIn(0L, duration)
        lastTick = SystemClock.uptimeMillis()
        report()
    }

    /** Nothing is rendered, so the surface is not used. */
    fun setSurface(surface: Surface?) {}
    fun surfaceChanged() {}

    fun release() {
        stop()
        handler.removeCallbacksAndMessages(null)
        onPrepared = null; onRenderingStart = null; onInfo = null; onCompletion = null; onStateChanged = null
        sources.clear(); url = null; state = IPlayer.idle
    }

    private fun setState(s: Int) {
        state = s
        onStateChanged?.onStateChanged(s)
    }

    private fun advance() {
        val now = SystemClock.uptimeMillis()
        currentPosition = (currentPosition + ((now - lastTick) * speed).toLong()).coerceAtMost(duration)
        lastTick = now
    }

    private fun report() {
        onInfo?.onInfo(InfoBean(InfoCode.CurrentPosition, currentPosition))
        // The buffered position is always reported as the full duration. The Aliyun player reports
        // how far it has actually buffered.
        onInfo?.onInfo(InfoBean(InfoCode.BufferedPosition, duration))
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (state != IPlayer.started) return
            advance()
            report()
            when {
                currentPosition < duration -> handler.postDelayed(this, TICK_MS)
                isLoop -> {
                    currentPosition = 0L
                    onInfo?.onInfo(InfoBean(InfoCode.LoopingStart))
                    handler.postDelayed(this, TICK_MS)
                }
                else -> { setState(IPlayer.completion); onCompletion?.onCompletion() }
            }
        }
    }

    companion object {
        const val DEFAULT_DURATION_MS = 60_000L
        const val TICK_MS = 250L
    }
}
