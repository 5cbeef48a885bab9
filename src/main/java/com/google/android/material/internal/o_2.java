/*
 * A Runnable that gets the input method service from the stored view's context and asks it to show
 * the soft keyboard for that view. The constructor accepts only an EditText.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the soft keyboard for the given view.
 */
public final class o_2 implements Runnable {
    public final View a;

    public o_2(EditText editText) {
        this.a = editText;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.a.getContext().getSystemService(
                "input_method")).showSoftInput(this.a, 1);
    }
}
