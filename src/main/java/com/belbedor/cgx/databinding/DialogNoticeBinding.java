/*
 * Holds typed references to the four id-bearing views of the dialog_notice layout and offers
 * static factories that either inflate that layout or attach to a hierarchy that is already
 * inflated. Each factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.dialog_notice, which picks the concrete binding for that layout, and the result is cast
 * back to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

@SuppressWarnings("unused")
public abstract class DialogNoticeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final TextView tvPrivacyOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views the concrete subclass has already located. _localFieldCount goes to
     * ViewDataBinding unchanged as the number of observable fields it must track.
     */
    public DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivImage, AppCompatTextView tvContent, TextView tvPrivacyOk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvPrivacyOk = tvPrivacyOk;
        this.tvTitle = tvTitle;
    }

    /**
     * Wraps a view that already contains the dialog_notice hierarchy rather than inflating a new
     * copy.
     */
    public static DialogNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNoticeBinding)bind(component, view, R.layout.dialog_notice);
    }

    @Deprecated
    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogNoticeBinding)inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflater builds no layout params for the root and attaches
        // nothing, so the caller must add getRoot() to a container itself.
        return (DialogNoticeBinding)inflateInternal(inflater, R.layout.dialog_notice, (ViewGroup)null, false, component);
    }
}
