/*
 * Adds up real watch time for one episode in watchedMs as wall-clock intervals measured from
 * lastResumeTime, and builds a PlaybackRecordRequest at each report point. Each request is sent
 * through reporter on the given scope. startPlayback must come first, because it sets episode,
 * resets every counter and starts the heartbeat job. pause and resumePlayback switch timing and
 * the heartbeat off and on, and markCompleted or stopTracking end the episode. The episode, paused
 * and finished guards keep any interval from being counted twice.
 */
package com.belbedor.cgx.viewmodel.drama

import android.os.Build
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.PlaybackRecordRequest
import com.belbedor.cgx.data.main.RecommendedEpisode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 集级观看时长上报管理器．
 *
 * 上报时机：
 * - 开始播放
 * - 每 N 秒心跳（默认 5 秒）
 * - 暂停 / 停止
 * - 打完（最后一帧）
 *
 * 每次上报请求体包含 `durationSeconds`（累计实际观看时长）与 `progressSeconds`（绝对进度）．
 */
class PlaybackReportManager(
    scope: LifecycleCoroutineScope,
    private val reporter: suspend (PlaybackRecordRequest) -> Unit
) {
    private val scope: CoroutineScope = scope

    /**
     * This holds at most one heartbeat loop, and replacing it always goes through cancelHeartbeat
     * so an older loop cannot keep adding time.
     */
    private var heartbeatJob: Job? = null

    private var episode: RecommendedEpisode? = null
    private var sourceId = 0L

    /** 当前播放集已确认的毫秒进度 */
    var positionMs = 0L

    /** 当前集总时长毫秒 */
    private var durationMs = 0L

    /** 上一次恢复播放或上报时的系统时间 */
    private var lastResumeTime = 0L

    /** 已累计的实际观看毫秒数 */
    private var watchedMs = 0L

    /** 本集标记为已完成（最后一帧），后续不再上报 */
    private var finished = false

    /** 本集当前是否处于暂停状态 */
    private var paused = false

    private val heartbeatIntervalMs = 5_000L

    fun cancelHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * 停止计时并上报已看时长．
     * 若本集已完成则仅清理计时器．
     */
    fun stopTracking() {
        // A finished episode was already reported by markCompleted, so it is not reported again,
        // and a paused one already had its time added by pause.
        if (episode != null && !finished) {
            val now = System.currentTimeMillis()
            if (!paused) watchedMs += now - lastResumeTime
            cancelHeartbeat()
            doReport(isCompleted = false)
        } else {
            cancelHeartbeat()
        }
        // Clearing episode turns later pause, markCompleted and resumePlayback calls into no-ops,
        // and it makes doReport return early.
        episode = null
    }

    private fun doReport(progressSec: Int? = null, isCompleted: Boolean) {
        val token = SPUtils.getInstance().getString("key_token", "")
        // Without a stored token nothing is sent, even though the counters were already updated.
        if (token.isEmpty()) return
        val ep = episode ?: return
        // Progress is reported in whole seconds and capped at the total length; for example,
        // positionMs 12_500 with durationMs 10_000 gives min(12, 10) = 10.
        val progressSeconds = progressSec ?: (positionMs / 1000).toInt().coerceAtMost(
            (durationMs / 1000).toInt()
        )
        // Integer division drops partial seconds, so 4_999 ms of watching is reported as 0.
        val durationSeconds = (watchedMs / 1000).toInt()
        val request = PlaybackRecordRequest(
            userId = SPUtils.getInstance().getString("key_userId"),
            dramaId = sourceId,
            dramaEpisodesId = ep.id,
            deviceId = Build.MODEL ?: "",
            platform = "Android",
            isCompleted = if (isCompleted) 1 else 0,
            durationSeconds = durationSeconds,
            progressSeconds = progressSeconds
        )
        LogUtils.d(
            "PlaybackReport",
            "上报: episodeId=${ep.id}, progress=${progressSeconds}s, duration=${durationSeconds}s, completed=$isCompleted"
        )
        // The request is built now with the current values and sent asynchronously, so doReport
        // returns before reporter runs.
        scope.launch { reporter(request) }
    }

    /** 打完（最后一帧）时标记完成并上报 */
    fun markCompleted() {
        if (episode == null || finished) return
        val now = System.currentTimeMillis()
        watchedMs += now - lastResumeTime
        cancelHeartbeat()
        finished = true
        // Setting paused makes later pause calls no-ops, and finished blocks resumePlayback and
        // the stopTracking report.
        paused = true
        // This makes the completion report carry progress equal to the full length in seconds.
        positionMs = durationMs
        doReport(isCompleted = true)
    }

    /** 暂停播放器时调用，停止计时并上报当前进度 */
    fun pause() {
        // A second pause is ignored, so the same interval is not added twice.
        if (episode == null || paused) return
        paused = true
        val now = System.currentTimeMillis()
        watchedMs += now - lastResumeTime
        cancelHeartbeat()
        doReport(isCompleted = false)
    }

    /**
     * 切换到新的一集开始播放时调用．
     * 先上报上一集的 watchedMs，再开启新集计时与心跳．
     */
    fun startPlayback(next: RecommendedEpisode, source: Long, totalDurationMs: Long) {
        // 上报上一集
        if (episode != null && !finished) {
            val now = System.currentTimeMillis()
            // Time is only added when not paused, because pause already counted up to that point.
            if (!paused) watchedMs += now - lastResumeTime
            cancelHeartbeat()
            doReport(isCompleted = false)
        } else {
            cancelHeartbeat()
        }

        episode = next
        sourceId = source
        durationMs = totalDurationMs
        positionMs = 0L
        watchedMs = 0L
        finished = false
        paused = false
        lastResumeTime = System.currentTimeMillis()

        // The opening report sends progress 0 with watchedMs just reset, so durationSeconds is 0.
        doReport(progressSec = 0, isCompleted = false)

        cancelHeartbeat()
        heartbeatJob = scope.launch {
            while (isActive) {
                delay(heartbeatIntervalMs)
                if (!isActive) break
                val now = System.currentTimeMillis()
                // Each tick adds the time since the last resume or tick and then moves
                // lastResumeTime forward; for example, a tick 5_000 ms after resuming adds 5_000,
                // and the next tick counts from there.
                watchedMs += now - lastResumeTime
                lastResumeTime = System.currentTimeMillis()
                doReport(isCompleted = false)
            }
        }
    }

    /** A new episode started rendering: the previous one is reported and tracking starts over. */
    fun reset() = stopTracking()

    /**
     * Only context.episode, context.drama.id and totalDurationMs are used, and each call goes
     * through startPlayback, so counting starts again from zero.
     */
    fun onRealPlaybackProgress(positionMs: Long, totalDurationMs: Long, watchUrl: String, context: PlaybackContext) =
        startPlayback(context.episode, context.drama.id, totalDurationMs)

    fun onAlivcPlaybackComplete(watchUrl: String, context: PlaybackContext) = markCompleted()

    /**
     * 播放已暂停下又继续播放时调用．
     * 重新开始计时并恢复心跳．
     */
    fun resumePlayback() {
        // Only a paused, unfinished episode can resume, and because timing restarts from now, the
        // paused period is never counted.
        if (episode == null || !paused || finished) return
        paused = false
        lastResumeTime = System.currentTimeMillis()
        cancelHeartbeat()
        heartbeatJob = scope.launch {
            while (isActive) {
                delay(heartbeatIntervalMs)
                if (!isActive) break
                val now = System.currentTimeMillis()
                watchedMs += now - lastResumeTime
                lastResumeTime = System.currentTimeMillis()
                doReport(isCompleted = false)
            }
        }
    }
}
