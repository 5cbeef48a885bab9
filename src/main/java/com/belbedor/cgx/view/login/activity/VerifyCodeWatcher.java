/*
 * One watcher per code box, which knows its own position through index. After a box gets exactly
 * one character, focus moves to the next box. The texts of all boxes are then joined, and a
 * six-character result shows loading and calls loginByPhone with the stored phone number.
 */
package com.belbedor.cgx.view.login.activity;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.collections.ArraysKt;

/**
 * 验证码输入监听器
 */
public final class VerifyCodeWatcher implements TextWatcher {
    public final int index;
    public final PhoneLoginActivity activity;

    public VerifyCodeWatcher(int index, PhoneLoginActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Clearing a box to length 0, or text longer than one character, returns early, so neither
        // case moves focus nor tries to log in.
        if (s == null || s.length() != 1) return;
        
        if (index < activity.getCodeEditTexts().length - 1) {
            activity.getCodeEditTexts()[index + 1].requestFocus();
        }

        // 拼接所有输入框的内容，满 6 位时自动登录
        String verifyCode = ArraysKt.joinToString(activity.getCodeEditTexts(), "", "", "", -1, "...", CodeTextExtractorKt.getCodeTextExtractor());
        if (verifyCode.length() == 6) {
            activity.showLoading("");
            activity.getViewModel().loginByPhone(activity.phoneNumber, verifyCode);
        }
    }
}
