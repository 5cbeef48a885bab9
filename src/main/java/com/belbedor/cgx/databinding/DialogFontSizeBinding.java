/*
 * Holds one final, non-null reference to each view with an id in the font size dialog layout.
 * These are a close icon, a title, a preview label and text, a container for size options, and a
 * confirm button. The static bind and inflate overloads pass R.layout.dialog_font_size to
 * ViewDataBinding's bind or inflateInternal, use the default component when none is given, and
 * cast the result to this type.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

public abstract class DialogFontSizeBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView ivClose;
    /**
     * Container for the size options. Nothing here adds its children.
     */
    @NonNull public final LinearLayout llOptionsContainer;
    /**
     * Confirm button of the BLTextView type.
     */
    @NonNull public final BLTextView tvConfirm;
    @NonNull public final AppCompatTextView tvPreviewLabel;
    @NonNull public final AppCompatTextView tvPreviewText;
    @NonNull public final AppCompatTextView tvTitle;

    /**
     * The view arguments are in alphabetical order of field name, and a subclass must pass each
     * one in that position.
     */
    public DialogFontSizeBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView ivClose,
        LinearLayout llOptionsContainer,
        BLTextView tvConfirm,
        AppCompatTextView tvPreviewLabel,
        AppCompatTextView tvPreviewText,
        AppCompatTextView tvTitle
    ) {
        // The parent is initialized before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.ivClose = ivClose;
        this.llOptionsContainer = llOptionsContainer;
        this.tvConfirm = tvConfirm;
        this.tvPreviewLabel = tvPreviewLabel;
        this.tvPreviewText = tvPreviewText;
        this.tvTitle = tvTitle;
    }

    /**
     * The view must be the root of this layout, or the cast in the two-argument bind can fail.
     */
    public static DialogFontSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built. Its result is cast to this type.
        return (DialogFontSizeBinding)bind(component, view, R.layout.dialog_font_size);
    }

    @Deprecated
    @NonNull
    public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DialogFontSizeBinding)inflateInternal(inflater, R.layout.dialog_font_size, parent, attachToParent, component);
    }

    @NonNull
    public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null for the parent and false for attaching, so the root gets no layout
        // parameters from a parent.
        return (DialogFontSizeBinding)inflateInternal(inflater, R.layout.dialog_font_size, null, false, component);
    }

}
