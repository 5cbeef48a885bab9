/*
 * Ties one fixed playback speed to a click, so each speed option gets its own listener that hands
 * the popup and its speed to applySpeedSelection.
 */
package com.belbedor.cgx.ui.main.dialog;

import android.view.View;

public final class PlayerSettingClickListener implements View.OnClickListener {
    public final PlayerSettingPopup popup;
    public final float speed;

    public PlayerSettingClickListener(PlayerSettingPopup popup, float speed) {
        this.popup = popup;
        this.speed = speed;
    }

    @Override
    public final void onClick(View v) {
        PlayerSettingPopup.applySpeedSelection(popup, speed);
    }
}
