/*
 * Counts down the resend wait in one-second steps. While it runs, the countdown label is
 * unclickable and shows the seconds left; when it finishes, the label is made clickable again with
 * the retry text.
 */
package com.belbedor.cgx.view.login.activity;

import android.os.CountDownTimer;

/**
 * 验证码倒计时 CountDownTimer
 */
public final class VerifyCountDownTimer extends CountDownTimer {
    public final PhoneLoginActivity activity;

    public VerifyCountDownTimer(PhoneLoginActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 59400 ms left shows as 59.
        long seconds = millisUntilFinished / 1000;
        activity.getBinding().tvCountdown.setClickable(false);
        activity.getBinding().tvCountdown.setText(seconds + "s后可重新获取");
    }

    @Override
    public final void onFinish() {
        activity.getBinding().tvCountdown.setClickable(true);
        activity.getBinding().tvCountdown.setText("重新获取验证码");
    }
}
