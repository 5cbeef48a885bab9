/*
 * A request manager that routes requests through AppRequestBuilder and hands GlideRequestOptions
 * to the superclass r. k builds an AppRequestBuilder from the inherited fields a and b with this
 * manager, and l, m and o cast whatever the superclass returns to AppRequestBuilder.
 */
package com.belbedor.cgx.utils;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppRequestManager extends com.bumptech.glide.h_2 {

    @Override
    public final void r(@NonNull com.bumptech.glide.request.f_2 options) {
        // Options already of GlideRequestOptions pass straight through. Any other options go to
        // the a method of a new GlideRequestOptions, and that result is handed to super.r.
        if (options instanceof GlideRequestOptions) {
            super.r(options);
        } else {
            super.r(new GlideRequestOptions().a(options));
        }
    }

    public AppRequestManager(@NonNull com.bumptech.glide.c_2 glide, @NonNull dl.k_2 lifecycle,
                             @NonNull dl.p_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.g_2 k(@NonNull Class resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.g_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.g_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.g_2 o(@Nullable Object obj) {
        return (AppRequestBuilder) super.o(obj);
    }
}
