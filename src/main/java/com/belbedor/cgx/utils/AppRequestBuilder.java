/*
 * A builder subclass whose overrides each delegate to inherited behaviour and cast the result back
 * to AppRequestBuilder, so chained calls keep this type at every step. Its constructor forwards
 * its four collaborators to the superclass unchanged. Every override except l() reaches a
 * superclass method; l() instead sets the inherited field u and returns this directly. If a
 * superclass method ever returned an object of another type, the cast would throw
 * ClassCastException.
 */
package com.belbedor.cgx.utils;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * 自定义 Glide 请求构建器，覆写的方法均返回本类型
 */
public final class AppRequestBuilder<TranscodeType>
        extends com.bumptech.glide.g_2 {

    /**
     * clone goes through the superclass ah_3 and not Object.clone, so it ends where ah_3 and d_4
     * below also end.
     */
    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        return (AppRequestBuilder) super.ah_3();
    }

    /**
     * This one does not call super directly. It routes through am, which is not overridden here,
     * and casts what am returns.
     */
    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.g_2 al(@Nullable Object model) {
        return (AppRequestBuilder) am(model);
    }

    /**
     * Hands the options to the superclass aa together with a fixed true as the second argument.
     */
    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a z(@NonNull cy.h_2 options) {
        return (AppRequestBuilder) super.aa(options, true);
    }

    /**
     * The class argument is raw, so nothing checks it against TranscodeType.
     */
    public AppRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.h_2 requestManager,
                             @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a a(@NonNull com.bumptech.glide.request.a request) {
        // Both a(request) and af_4 end in super.af_4, so the two entry points behave the same.
        return (AppRequestBuilder) super.af_4(request);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a ac(@NonNull cy.h_2[] options) {
        return (AppRequestBuilder) super.ac(options);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a ad() {
        return (AppRequestBuilder) super.ad();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.g_2 ae(@Nullable com.bumptech.glide.request.e_2 listener) {
        return (AppRequestBuilder) super.ae(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.g_2 af_4(@NonNull com.bumptech.glide.request.a request) {
        return (AppRequestBuilder) super.af_4(request);
    }

    @Override
    @CheckResult
    public final com.bumptech.glide.g_2 ah_3() {
        // ah_3, d_4 and clone all reach super.ah_3, giving three names for one path.
        return (AppRequestBuilder) super.ah_3();
    }

    @Override
    @CheckResult
    public final com.bumptech.glide.request.a d_4() {
        return (AppRequestBuilder) super.ah_3();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a e(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a f(@NonNull com.bumptech.glide.load.engine.k_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.f(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a g(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a h(@DrawableRes int resourceId) {
        return (AppRequestBuilder) super.h(resourceId);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.request.a l() {
        u = true;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a q(int width, int height) {
        return (AppRequestBuilder) super.q(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a r(@DrawableRes int placeholderId) {
        return (AppRequestBuilder) super.r(placeholderId);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a s(@NonNull Priority priority) {
        return (AppRequestBuilder) super.s(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a u(@NonNull cy.d key, @NonNull Object obj) {
        // The key and value pass through untouched; only the returned type is narrowed.
        return (AppRequestBuilder) super.u(key, obj);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a v(@NonNull dq.b_2 transitionOptions) {
        return (AppRequestBuilder) super.v(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a w() {
        return (AppRequestBuilder) super.w();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.request.a x() {
        return (AppRequestBuilder) super.x();
    }
}
