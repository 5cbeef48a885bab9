/*
 * A bottom sheet of player settings; the caller fills its public state fields and callbacks, and
 * onCreate builds the speed and quality chips, the two toggles and the action rows from that
 * state. Chip taps go through applySpeedSelection or applyQualitySelection, which repaint chips by
 * index and then fire the callback. Toggle taps flip a local copy, repaint through
 * updateToggleView and write the field back. The font-size row only shows the scale read from
 * SPUtils; any change is left to onFontSizeClick.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 短剧播放设置 BottomPopup
 * 倍速 / 画面清晰度 / 弹幕 / 画中画，以及退出清屏、下载、字号、投屏、定时关闭、举报入口
 */
class PlayerSettingPopup(context: Context) : BottomPopupView(context) {

    /**
     * Receives the chosen speed after the chips are repainted; currentSpeed decides which chip
     * starts highlighted.
     */
    var onSpeedSelected: ((Float) -> Unit)? = null
    var currentSpeed: Float = 1f

    var onQualitySelected: ((String) -> Unit)? = null
    /**
     * A chip is highlighted only when its label equals this value exactly.
     */
    var currentQuality: String = "超清"

    // 画质选项：由外部传入可用的清晰度
    var qualityOptions: List<String> = emptyList()
        set(value) {
            field = value
            // Keeps currentQuality inside the list: with options [A, B] and currentQuality C it
            // becomes B, while an empty list leaves it unchanged.
            if (currentQuality !in value && value.isNotEmpty()) {
                currentQuality = value.last()
            }
        }

    // 选中 chip 的圆角背景缓存
    private val chipSelectedBg by lazy {
        // Used as a template: selected chips get copies through constantState.newDrawable, so one
        // Drawable instance is not attached to several views.
        GradientDrawable().apply {
            cornerRadius = dpToPx(10).toFloat()
            setColor(context.getColor(R.color.white))
        }
    }

    /**
     * The result is truncated toward zero, e.g. 10 dp at density 2.75 gives 27 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    // 弹幕开关状态
    var danmakuOn: Boolean = false
    var onDanmakuToggled: ((Boolean) -> Unit)? = null

    // 画中画开关
    var pipModeOn: Boolean = true
    var onPipToggled: ((Boolean) -> Unit)? = null

    // 各行点击
    var onExitClearClick: (() -> Unit)? = null
    var onDownloadClick: (() -> Unit)? = null
    var onFontSizeClick: (() -> Unit)? = null
    var onCastClick: (() -> Unit)? = null
    var onSleepTimerClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null

    /** Called by the shared click classes (PageClickListener 4, ViewClickDispatcher 5); no screen here sets them. */
    var onActionClick: (() -> Unit)? = null
    var onClickCallback: (() -> Unit)? = null

    /** The offered qualities and the one shown as selected. */
    fun setQualityOptions(options: List<String>, selected: String) {
        // The order matters: setting currentQuality first lets the qualityOptions setter replace
        // it when the selected label is not among the options.
        currentQuality = selected
        qualityOptions = options
    }

    override fun getImplLayoutId() = R.layout.dialog_player_setting

    /** 选中倍速：刷新倍速 chips 高亮并回调 */
    fun applySpeedSelection(speed: Float) {
        currentSpeed = speed
        // Chips are matched to speedOptions by position, which holds because onCreate adds them in
        // the same order; exact float equality works because every speed comes from that list.
        findViewById<LinearLayout>(R.id.ll_speed_chips)?.let { container ->
            speedOptions.forEachIndexed { i, value ->
                (container.getChildAt(i) as? TextView)?.let { chip ->
                    val isActive = value == currentSpeed
                    chip.isSelected = isActive
                    chip.background = if (isActive) chipSelectedBg.constantState?.newDrawable() else null
                    chip.setTextColor(
                        if (isActive) context.getColor(R.color.black) else context.getColor(R.color.AFF969696)
                    )
                }
            }
        }
        // The callback fires even when the chip container is not found.
        onSpeedSelected?.invoke(speed)
    }

    /** 选中画质：刷新画质 chips 高亮并回调 */
    fun applyQualitySelection(quality: String) {
        currentQuality = quality
        // The chip at index i is taken to show qualityOptions[i], which holds only while the list
        // is the same one onCreate used.
        findViewById<LinearLayout>(R.id.ll_quality_chips)?.let { container ->
            qualityOptions.forEachIndexed { i, value ->
                (container.getChildAt(i) as? TextView)?.let { chip ->
                    val isActive = value == currentQuality
                    chip.isSelected = isActive
                    chip.background = if (isActive) chipSelectedBg.constantState?.newDrawable() else null
                    chip.setTextColor(
                        if (isActive) context.getColor(R.color.black) else context.getColor(R.color.AFF969696)
                    )
                }
            }
        }
        onQualitySelected?.invoke(quality)
    }

    /**
     * Reads the state fields when it runs, so they must be set before then; removeAllViews keeps a
     * second run from adding duplicate chips.
     */
    override fun onCreate() {
        // ===== 倍速 Chips =====
        findViewById<LinearLayout>(R.id.ll_speed_chips)?.let { container ->
            container.removeAllViews()
            speedOptions.forEachIndexed { i, value ->
                val chip = createChip(speedLabels[i], value == currentSpeed)
                chip.setOnClickListener {
                    applySpeedSelection(value)
                }
                container.addView(chip)
            }
        }

        // ===== 画面清晰度 Chips =====
        findViewById<LinearLayout>(R.id.ll_quality_chips)?.let { container ->
            container.removeAllViews()
            // An empty qualityOptions leaves the quality row with no chips.
            qualityOptions.forEach { label ->
                val chip = createChip(label, label == currentQuality)
                chip.setOnClickListener { applyQualitySelection(label) }
                container.addView(chip)
            }
        }

        // ===== 弹幕开关 Toggle =====
        val danmakuBg = findViewById<View>(R.id.v_toggle_danmaku_bg)
        val danmakuCircle = findViewById<View>(R.id.v_toggle_danmaku_circle)
        if (danmakuBg != null && danmakuCircle != null) {
            // Taps flip this local copy, so writing danmakuOn after onCreate does not repaint the
            // switch, and the next tap starts from the local value.
            var danmakuState = danmakuOn
            updateToggleView(danmakuBg, danmakuCircle, danmakuState)
            danmakuBg.setOnClickListener {
                danmakuState = !danmakuState
                updateToggleView(danmakuBg, danmakuCircle, danmakuState)
                danmakuOn = danmakuState
                onDanmakuToggled?.invoke(danmakuState)
            }
        }

        // ===== 画中画 Toggle =====
        val pipBg = findViewById<View>(R.id.v_toggle_pip_bg)
        val pipCircle = findViewById<View>(R.id.v_toggle_pip_circle)
        if (pipBg != null && pipCircle != null) {
            // Same pattern as the danmaku toggle; picture-in-picture starts on by default.
            var pipState = pipModeOn
            updateToggleView(pipBg, pipCircle, pipState)
            pipBg.setOnClickListener {
                pipState = !pipState
                updateToggleView(pipBg, pipCircle, pipState)
                pipModeOn = pipState
                onPipToggled?.invoke(pipState)
            }
        }

        findViewById<View>(R.id.row_exit_clear)?.setOnClickListener { onExitClearClick?.invoke() }
        findViewById<View>(R.id.row_download)?.setOnClickListener { onDownloadClick?.invoke() }
        findViewById<View>(R.id.row_font_size)?.setOnClickListener { onFontSizeClick?.invoke() }
        findViewById<View>(R.id.row_cast)?.setOnClickListener { onCastClick?.invoke() }
        findViewById<View>(R.id.row_sleep_timer)?.setOnClickListener { onSleepTimerClick?.invoke() }
        findViewById<View>(R.id.row_report)?.setOnClickListener { onReportClick?.invoke() }

        // ===== 当前字号显示 =====
        val scale = SPUtils.getInstance().getFloat("key_font_scale", 1.0f)
        // Exact float comparison against four levels; any other stored value, or none saved, shows
        // the same label as 1.0.
        val levelName = when (scale) {
            0.85f -> "小号"
            1.0f  -> "标准"
            1.15f -> "大号"
            1.3f  -> "超大号"
            else  -> "标准"
        }
        findViewById<TextView>(R.id.tv_font_size_value)?.text = levelName
    }

    // ===== 数据 =====
    private val speedOptions = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    /**
     * Index-aligned with speedOptions.
     */
    private val speedLabels = listOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x")

    // 开关 Toggle 视图更新：开启时背景为主色，圆点靠右；关闭时背景变灰，圆点靠左。
    // 开关背景 drawable 缓存
    private val toggleOnBg by lazy {
        GradientDrawable().apply {
            // 8.5 dp converted to pixels, which rounds the ends of the track.
            cornerRadius = 8.5f * context.resources.displayMetrics.density
            setColor(context.getColor(R.color.main_color))
        }
    }
    private val toggleOffBg by lazy {
        GradientDrawable().apply {
            cornerRadius = 8.5f * context.resources.displayMetrics.density
            setColor(Color.parseColor("#CFCFCF"))
        }
    }
    private val toggleCircleBg by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(context.getColor(R.color.white))
        }
    }

    /**
     * Swaps the track background and moves the knob between the start and end edges, without
     * animation; the knob moves only when its layout params are FrameLayout params.
     */
    fun updateToggleView(
        bgView: View,
        circleView: View,
        on: Boolean
    ) {
        bgView.background = if (on) toggleOnBg else toggleOffBg
        circleView.background = toggleCircleBg
        (circleView.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = if (on) Gravity.END or Gravity.CENTER_VERTICAL
            else Gravity.START or Gravity.CENTER_VERTICAL
            // Assigning the params back makes the view request a new layout, so the new gravity
            // takes effect.
            circleView.layoutParams = it
        }
    }

    companion object {
        /**
         * Static entry points for callers that go through the class rather than an instance, such
         * as Java code.
         */
        @JvmStatic
        fun applySpeedSelection(popup: PlayerSettingPopup, speed: Float) = popup.applySpeedSelection(speed)

        @JvmStatic
        fun applyQualitySelection(popup: PlayerSettingPopup, quality: String) = popup.applyQualitySelection(quality)
    }

    /**
     * Chips are wrap-content wide (-2) and fill the row height (-1), with 4 dp horizontal padding,
     * 2 dp vertical padding and 1 dp side margins.
     */
    private fun createChip(text: String, selected: Boolean): TextView {
        // Each chip that starts out selected gets its own drawable. Later selections use
        // a new drawable made from chipSelectedBg instead.
        val chipBg = GradientDrawable().apply {
            cornerRadius = dpToPx(10).toFloat()
            setColor(context.getColor(R.color.white))
        }
        return TextView(this.context).apply {
            this.text = text
            textSize = 11f
            gravity = Gravity.CENTER
            val p = dpToPx(4)
            val pv = dpToPx(2)
            setPadding(p, pv, p, pv)
            // Unselected chips get no background, the same as after a later deselection.
            if (selected) {
                background = chipBg
                setTextColor(this.context.getColor(R.color.black))
            } else {
                setTextColor(this.context.getColor(R.color.AFF969696))
            }
            layoutParams = LinearLayout.LayoutParams(-2, -1).apply {
                setMargins(dpToPx(1), 0, dpToPx(1), 0)
            }
        }
    }
}
