/*
 * Fixed 100 dp square, non-cancelable loading dialog whose image spins while it is shown. The
 * animation is built in initView during onCreate, started after each show and cleared after each
 * dismiss.
 */
package com.belbedor.cgx.base.dialog

import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.blankj.utilcode.util.SizeUtils
import com.belbedor.cgx.R
import com.belbedor.cgx.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog<DialogLoadingBinding>(
    context, width = SizeUtils.dp2px(100f), height = SizeUtils.dp2px(100f), cancelable = false, themeResId = R.style.PublicDialogLightTheme
) {
    var animation: RotateAnimation? = null

    override fun initView() {
        // One full turn about the image centre every 1800 ms at constant speed, restarting
        // Int.MAX_VALUE times.
        animation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            .5f,
            Animation.RELATIVE_TO_SELF,
            .5f
        ).apply {
            interpolator = LinearInterpolator()
        }.apply {
            duration = 1800
            repeatCount = Int.MAX_VALUE
            repeatMode = Animation.RESTART
        }
    }

    override fun initData() {}

    override fun dismiss() {
        super.dismiss()
        dataBinding.ivLoading.clearAnimation()
    }

    override fun show() {
        // super.show() runs onCreate on the first show, which builds the animation in initView, so
        // it exists before startAnimation.
        super.show()
        dataBinding.ivLoading.startAnimation(animation)
    }
}
