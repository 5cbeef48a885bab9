/*
 * Fills a player settings popup from the activity's current state and binds each option to a
 * callback that changes that state. Speed, quality, danmaku and font size choices are applied to
 * the player or views at once. Quality, danmaku state and font scale are also stored through
 * SPUtils. The danmaku callbacks check the controller's prepared flag before touching the view,
 * the same flag the result handler sets after preparing it.
 */
package com.belbedor.cgx.v.main.activity

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.v.mine.dialog.FontSizeDialog
import app.danmaku.SeekAction

/**
 * Configures the player settings popup and its callbacks.
 */
internal class PlayerSettingsHandler(
    private val activity: DramaDetailActivity,
    private val qualities: List<String>,
    private val defaultQuality: String,
) : (PlayerSettingPopup) -> Unit {

    override fun invoke(popup: PlayerSettingPopup) {
        popup.apply {
            currentSpeed = activity.playbackSpeed
            danmakuOn = activity.danmakuEnabled
            // PiP is always shown as on here, unlike speed and danmaku, which are read from the
            // activity.
            pipModeOn = true
            qualityOptions = qualities
            currentQuality = defaultQuality
            onSpeedSelected = { speed ->
                activity.playbackSpeed = speed
                activity.binding.auiVideoListView.setSpeed(speed)
                activity.binding.djxDramaDetailSpeed.text = "${speed}x"
            }
            // The chosen quality is stored, applied to the list view, and broadcast on the
            // dramaQualityChanged event so other listeners can react.
            onQualitySelected = { q ->
                SPUtils.getInstance().put("key_video_quality", q)
                activity.binding.auiVideoListView.switchResolution(q)
                LiveEventBus.get<String>("dramaQualityChanged").post(q)
            }
            // Reseeks the danmaku view to the saved playback position, recording it in
            // seekPosition first; nothing happens until the view is prepared.
            onExitClearClick = {
                activity.danmakuController?.let { dc ->
                    val position = activity.savedPosition
                    if (dc.prepared) {
                        dc.seekPosition = position
                        dc.danmakuView.post(SeekAction(dc, position, 0))
                    }
                }
            }
            // Turning on before the view is prepared only sets playing; turning off hides the view
            // in every case but pauses only a prepared view.
            onDanmakuToggled = { on ->
                activity.danmakuEnabled = on
                SPUtils.getInstance().put("key_danmaku_on", on)
                if (on) {
                    activity.danmakuController?.let { dc ->
                        if (dc.prepared) {
                            dc.playing = true
                            dc.danmakuView.setVisibility(View.VISIBLE)
                            dc.danmakuView.post { dc.danmakuView.resume() }
                        } else {
                            dc.playing = true
                        }
                    }
                } else {
                    activity.danmakuController?.let { dc ->
                        dc.playing = false
                        dc.danmakuView.setVisibility(View.GONE)
                        if (dc.prepared) dc.danmakuView.pause()
                    }
                }
            }
            onDownloadClick = {}
            onFontSizeClick = {
                FontSizeDialog.Launcher.show(activity) {
                    val currentScale = SPUtils.getInstance().getFloat("key_font_scale", 1f)
                    // A stored scale not found among scaleFactors leaves the dialog's default
                    // selection unchanged.
                    val index = scaleFactors.toList().indexOf(currentScale)
                    if (index >= 0) {
                        selectedIndex = index
                    }
                    // prevScale must be read before the new value is stored; going from 1.2 to 1.5
                    // then multiplies the current text sizes by 1.25.
                    onSizeChanged = { scale ->
                        val prevScale = SPUtils.getInstance().getFloat("key_font_scale", 1f)
                        SPUtils.getInstance().put("key_font_scale", scale)
                        // Update the font scale in the resource configuration
                        resources.configuration.fontScale = scale
                        @Suppress("DEPRECATION")
                        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
                        // Apply to current Activity views directly (ratio relative to previous scale)
                        BaseActivity.scaleTextSize(activity.window.decorView, scale / prevScale)
                    }
                }
            }
            onCastClick = {}
            onSleepTimerClick = {}
            onPipToggled = { }
            // dramaId is parsed with toLongOrNull, so a non-numeric id gives the sheet a null
            // dramaId instead of throwing.
            onReportClick = {
                val sheet = ReportBottomSheet(activity)
                sheet.target = ReportBottomSheet.ReportTarget.DRAMA
                sheet.dramaId = activity.dramaId.toLongOrNull()
                sheet.show()
            }
        }
    }
}
