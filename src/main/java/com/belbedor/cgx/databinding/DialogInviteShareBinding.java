/*
 * Holds typed references to the six views of the dialog_invite_share layout: an AppCompatImageView
 * and five LinearLayout containers. The static factories either inflate that layout or attach to a
 * view inflated from it. Both go through ViewDataBinding with DataBindingUtil's default component
 * and return the concrete binding for the layout. The subclass supplies the views through the
 * protected constructor, and nothing here sets listeners or images on them.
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
 * Binding for R.layout.dialog_invite_share.
 */
public abstract class DialogInviteShareBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQrcode;

    @NonNull
    public final android.widget.LinearLayout llCopyLink;

    @NonNull
    public final android.widget.LinearLayout llPosterCard;

    @NonNull
    public final android.widget.LinearLayout llSaveImage;

    @NonNull
    public final android.widget.LinearLayout llShareButtons;

    @NonNull
    public final android.widget.LinearLayout llShareWechat;

    /**
     * The six views must be passed in this order, which is alphabetical by field name rather than
     * the order of the layout. Five of the arguments are LinearLayouts, so a swapped pair would
     * compile and put the wrong container into a field.
     */
    protected DialogInviteShareBinding(Object component, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivQrcode,
            android.widget.LinearLayout llCopyLink,
            android.widget.LinearLayout llPosterCard,
            android.widget.LinearLayout llSaveImage,
            android.widget.LinearLayout llShareButtons,
            android.widget.LinearLayout llShareWechat) {
        super(component, root, localFieldCount);
        this.ivQrcode = ivQrcode;
        this.llCopyLink = llCopyLink;
        this.llPosterCard = llPosterCard;
        this.llSaveImage = llSaveImage;
        this.llShareButtons = llShareButtons;
        this.llShareWechat = llShareWechat;
    }

    @NonNull
    public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. With attachToRoot true the inflated tree is added under root; with
        // false, root only supplies layout parameters.
        return inflateInternal(inflater, R.layout.dialog_invite_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_invite_share, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from dialog_invite_share, and casts the library's result to this
     * binding type.
     */
    public static DialogInviteShareBinding bind(@NonNull View view) {
        return (DialogInviteShareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_invite_share);
    }
}
