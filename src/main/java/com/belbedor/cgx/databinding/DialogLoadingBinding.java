/*
 * Exposes the two views of the dialog_loading layout, an AppCompatImageView and a TextView. It
 * creates the binding by inflating that layout or by attaching to a view inflated from it, always
 * with DataBindingUtil's default component.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

/**
 * Binding for R.layout.dialog_loading.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLoading;

    @NonNull
    public final android.widget.TextView tvLoading;

    /**
     * Subclasses must pass the image first and then the text.
     */
    protected DialogLoadingBinding(Object component, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivLoading,
            android.widget.TextView tvLoading) {
        super(component, root, localFieldCount);
        this.ivLoading = ivLoading;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added under root. With false, root is used
        // only for layout parameters, and a null root supplies none.
        return inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attachment.
        return inflateInternal(inflater, R.layout.dialog_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLoadingBinding bind(@NonNull View view) {
        return (DialogLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading);
    }
}
