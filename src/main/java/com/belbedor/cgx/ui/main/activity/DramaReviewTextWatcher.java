/*
 * Keeps the review's character counter in step with the text box and marks the activity as edited;
 * each change rewrites the counter as the length over 1000, such as "12/1000", and a null sequence
 * counts as 0.
 */
package com.belbedor.cgx.ui.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belbedor.cgx.databinding.ActivityDramaReviewBinding;

public final class DramaReviewTextWatcher implements TextWatcher {
    public final DramaReviewActivity activity;

    public DramaReviewTextWatcher(DramaReviewActivity dramaReviewActivity) {
        this.activity = dramaReviewActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int len = s != null ? s.length() : 0;
        ((ActivityDramaReviewBinding) activity.getBinding()).tvCharCount.setText(len + "/1000");
        // Only non-empty text sets the flag, and nothing here clears it, so deleting back to empty
        // still leaves the changes marked as unsaved.
        if (len > 0) {
            activity.hasUnsavedChanges = true;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
