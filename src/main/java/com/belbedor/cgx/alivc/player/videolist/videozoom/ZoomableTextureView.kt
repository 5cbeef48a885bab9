/*
 * Shows video in a TextureView whose transform is a base matrix followed by a user matrix, where
 * pinches scale the user matrix and single-finger drags translate it once zoomed past 1.01.
 * onTouchEvent does nothing unless zoomEnabled is true. It passes every event to the
 * ScaleGestureDetector first, then runs a DOWN, MOVE, UP state machine that separates taps from
 * drags and decides when the parent may intercept. A short touch with no movement or pinch calls
 * performClick, and a mostly vertical swipe is handed to the parent. A second finger landing and
 * the final UP or CANCEL bracket the onMultiTouchStart and onMultiTouchEnd callbacks.
 */
package com.belbedor.cgx.alivc.player.videolist.videozoom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 手势状态机版本的 TextureView
 * 利用标准的 DOWN -> MOVE -> UP 事件流来判断是“点击”还是“拖拽”
 */
class ZoomableTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    // --- 多指触摸回调 ---
    var onMultiTouchStart: (() -> Unit)? = null
    var onMultiTouchEnd: (() -> Unit)? = null

    // --- 状态变量 ---
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop// 移动阈值
    /**
     * Touches lasting this many milliseconds or longer are never treated as clicks on ACTION_UP.
     */
    private val tapTimeout = ViewConfiguration.getTapTimeout()// 点击时长阈值

    /**
     * Previous drag position: each drag step translates by the difference from it, and
     * ACTION_POINTER_UP moves it to the remaining finger.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Where the gesture began; the slop and direction checks measure total travel from here, not
     * per-step deltas.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L

    // 状态标记
    private var isScaling = false // 正在缩放
    private var isDragging = false // 正在平移(拖拽图片)
    /**
     * Set when a second finger lands and cleared only on UP or CANCEL, so a gesture that ever had
     * a pinch never counts as a click.
     */
    var isMultiTouch = false// 多指缩放
    private var hasMoved = false // 本次触摸是否发生了移动(用于区分点击和滑动)
    var zoomEnabled = false
        set(value) {
            field = value
            if (!value) {
                // 关闭缩放时，重置所有矩阵和状态
                resetMatrix()
            }
        }
    // --- 矩阵 ---
    private val baseMatrix = Matrix()
    /**
     * Applied after baseMatrix, so gesture changes are in view pixels; resetMatrix clears only
     * this matrix.
     */
    private val userMatrix = Matrix()
    /**
     * Scratch matrix rebuilt on each update, so that concatenation never alters the two source
     * matrices.
     */
    private val drawMatrix = Matrix()
    /**
     * Mirrors the zoom of userMatrix; above 1.01 the view counts as zoomed in, which enables
     * panning and makes MOVE, POINTER_UP and UP consume events.
     */
    var currentScale = 1.0f


    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())

    /**
     * userMatrix only ever receives uniform scales and translations, so its MSCALE_X entry is the
     * overall zoom factor.
     */
    private fun updateTransform() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(userMatrix)
        setTransform(drawMatrix)
        invalidate()

        val values = FloatArray(9)
        userMatrix.getValues(values)
        currentScale = values[Matrix.MSCALE_X]
    }

    /**
     * Returns the view to the base transform and gives interception back to the parent;
     * isMultiTouch is left unchanged.
     */
    fun resetMatrix() {
        userMatrix.reset()
        currentScale = 1.0f
        isScaling = false
        isDragging = false
        hasMoved = false
        parent?.requestDisallowInterceptTouchEvent(false)
        updateTransform()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With zoom disabled, the view consumes nothing and the parent handles every touch.
        if (!zoomEnabled) return false

        // 先让缩放手势识别器消费
        scaleDetector.onTouchEvent(event)

        // Because the detector ran first, onScaleBegin has already set isScaling by the time the
        // MOVE branch checks it.
        when (event.actionMasked) {

            // 🌟 1. 手指按下 (重置状态，准备开始新的触摸流)
            MotionEvent.ACTION_DOWN -> {
                event.getPointerId(0)
                lastX = event.x
                lastY = event.y
                downX = event.x
                downY = event.y
                downTime = System.currentTimeMillis()

                // 🌟 重置所有的触摸状态
                isDragging = false
                hasMoved = false

                // 先告诉父布局【不要】拦截事件
                parent?.requestDisallowInterceptTouchEvent(true)
                // Returning true on DOWN is what makes the rest of the gesture reach this view.
                return true
            }

            // 2. 第二根手指按下
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 🌟 核心：双指时彻底占领整个屏幕的滑动
                parent?.requestDisallowInterceptTouchEvent(true)
                isScaling = true
                isMultiTouch = true
                onMultiTouchStart?.invoke()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // 正在缩放时直接拦截
                if (isScaling) return true

                // 1. 放大状态下的单指平移
                if (currentScale > 1.01f) {
                    val dx = event.x - lastX
                    val dy = event.y - lastY

                    // 🌟 判断是否产生了足够的移动距离，防止微小抖动
                    if (!isDragging) {
                        // Dragging starts only once total travel from the down point exceeds
                        // touchSlop on either axis, so small jitter never moves the picture.
                        val totalDx = event.x - downX
                        val totalDy = event.y - downY
                        if (abs(totalDx) > touchSlop || abs(totalDy) > touchSlop) {
                            isDragging = true
                            // 🌟 确认是拖拽图片了，正式要求父布局【不】允许拦截
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }

                    if (isDragging) {
                        // 确认是拖拽行为，进行平移
                        userMatrix.postTranslate(dx, dy)
                        updateTransform()
                        // lastX advances only while dragging, so the first translate after the
                        // slop check includes all travel since the down point.
                        lastX = event.x
                        lastY = event.y
                        return true // 🌟 消费事件，虽然父布局拿不到了，但不影响
                    }
                }

                // 2. 未缩放状态 或 还在微小抖动时：计算是否需要拦截上下滑动给外面
                val offsetX = abs(event.x - downX)
                val offsetY = abs(event.y - downY)

                if (offsetX > touchSlop || offsetY > touchSlop) {
                    hasMoved = true
                }

                // 🌟 核心判断：竖直滑动（使用 2.0f 倍率找正方向）
                if (offsetY > offsetX * 2.0f && offsetY > touchSlop * 2) {
                    // 既然确认是要竖直滑动了，显式允许父布局拦截，让外部接管
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // Reached when vertical travel is more than twice the horizontal travel and
                    // more than twice touchSlop. For example, with touchSlop 8, 5 across and 20
                    // down qualifies (20 > 10, 20 > 16), while 15 across and 20 down stays
                    // consumed here.
                    return false // 交给外部
                }

                // 其他正常的拖拽或点击防抖，全部拦截
                return true
            }

            // 6. 第二根手指抬起
            MotionEvent.ACTION_POINTER_UP -> {
                // With at most two pointers, lifting one leaves a single finger at index 0 or 1,
                // and panning resumes from that finger's position without a jump.
                if (event.pointerCount <= 2) {
                    isScaling = false
                    val newIndex = if (event.actionIndex == 0) 1 else 0
                    if (newIndex < event.pointerCount) {
                        lastX = event.getX(newIndex)
                        lastY = event.getY(newIndex)
                        event.getPointerId(newIndex)
                    }
                }
                // 如果当前处于放大状态，消费掉事件，防止外部接收到错位的坐标轴跳动
                return currentScale > 1.01f || isScaling
            }

            // 7. 手指抬起 (UP) -> 触发单击事件
            MotionEvent.ACTION_UP -> {
                val duration = System.currentTimeMillis() - downTime

                // A pinch anywhere in the gesture marks it as moved, so lifting the last finger
                // can't trigger a click.
                if (isMultiTouch) {
                    hasMoved = true
                    isMultiTouch = false
                    onMultiTouchEnd?.invoke()
                }
                // 如果点击时间短，且没有发生过移动和缩放，触发点击事件
                if (!hasMoved && !isScaling && duration < tapTimeout) {
                    performClick()
                }

                isScaling = false
                isDragging = false
                hasMoved = false
                return currentScale > 1.01f
            }

            // 8. 事件被系统取消 -> 重置所有状态
            MotionEvent.ACTION_CANCEL -> {
                // Clears the same flags as UP, but never clicks, and always lets the parent
                // intercept again.
                if (isMultiTouch) {
                    isMultiTouch = false
                    onMultiTouchEnd?.invoke()
                }
                isScaling = false
                isDragging = false
                hasMoved = false
                parent?.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        return false
    }


    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor
            val focusX = detector.focusX
            val focusY = detector.focusY

            // Clamps total zoom to 0.8–3.0 and applies only the ratio needed to reach it. For
            // example, at 2.8 with factor 1.2, 3.36 is cut to 3.0 and the matrix scales by 3.0/2.8
            // ≈ 1.071.
            var newScale = currentScale * scaleFactor
            val minScale = 0.8f
            val maxScale = 3.0f
            if (newScale < minScale) newScale = minScale
            if (newScale > maxScale) newScale = maxScale

            val realScaleFactor = newScale / currentScale

            // Moving the focus point to the origin, scaling, then moving it back keeps the point
            // under the fingers fixed on screen.
            userMatrix.postTranslate(-focusX, -focusY)
            userMatrix.postScale(realScaleFactor, realScaleFactor)
            userMatrix.postTranslate(focusX, focusY)

            updateTransform()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isScaling = true
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            isScaling = false
            // At or below 1.01 the view counts as unzoomed, so the parent may intercept again;
            // above that the parent stays blocked so panning keeps working.
            if (currentScale <= 1.01f) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
