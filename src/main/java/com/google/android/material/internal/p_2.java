/*
 * An insets callback. It adds system window insets to a padding record according to three flags
 * fixed at construction, then applies the record as relative padding. It returns the delegate's
 * result if a delegate was given, and otherwise returns the insets unchanged.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar$c;

/**
 * Adds the system window insets to the view's relative padding, then hands on to an optional delegate.
 */
public final class p_2 implements q_2.b_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final q_2.b_2 d;

   public p_2(boolean applyBottomPadding, boolean applyLeftPadding, boolean applyRightPadding, BottomAppBar$c delegateListener) {
        this.a = applyBottomPadding;
        this.b = applyLeftPadding;
        this.c = applyRightPadding;
        this.d = delegateListener;
    }

    @NonNull
    @Override
    public final WindowInsetsCompat a(View view, @NonNull WindowInsetsCompat insets, @NonNull q_2.c_2 initialPadding) {
        if (this.a) {
            // The record is changed in place; d is the bottom value later passed to
            // setPaddingRelative.
            initialPadding.d = initialPadding.d + insets.getSystemWindowInsetBottom();
        }
        // When q_2.d(view) is true, start and end swap. For example, with the left flag set and a
        // left inset of 24, c grows by 24 instead of a.
        boolean isLayoutRtl = q_2.d(view);
        if (this.b) {
            if (isLayoutRtl) {
                initialPadding.c = initialPadding.c + insets.getSystemWindowInsetLeft();
            } else {
                initialPadding.a = initialPadding.a + insets.getSystemWindowInsetLeft();
            }
        }
        if (this.c) {
            if (isLayoutRtl) {
                initialPadding.a = initialPadding.a + insets.getSystemWindowInsetRight();
            } else {
                initialPadding.c = initialPadding.c + insets.getSystemWindowInsetRight();
            }
        }
        ViewCompat.setPaddingRelative(view, initialPadding.a, initialPadding.b, initialPadding.c, initialPadding.d);
        q_2.b_2 listener = this.d;
        // The delegate receives the already-padded record, and its return value becomes this
        // method's result.
        if (listener != null) {
            return listener.a(view, insets, initialPadding);
        } else {
            return insets;
        }
    }
}
