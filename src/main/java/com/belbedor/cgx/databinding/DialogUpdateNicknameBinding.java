/*
 * Gives typed access to the dialog_update_nickname layout's AppCompatEditText and its two
 * TextViews. It creates the binding either by inflating that layout or by attaching to a view
 * inflated from it. Each factory uses DataBindingUtil's default component and returns the concrete
 * binding for this layout.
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
 * Binding for R.layout.dialog_update_nickname.
 */
public abstract class DialogUpdateNicknameBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etNickname;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvSure;

    /**
     * The three views must come in this order. tvCancel and tvSure share a type, so swapping them
     * would compile and bind each to the other's field.
     */
    protected DialogUpdateNicknameBinding(Object component, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatEditText etNickname,
            android.widget.TextView tvCancel,
            android.widget.TextView tvSure) {
        super(component, root, localFieldCount);
        this.etNickname = etNickname;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added under root, which may be null.
        return inflateInternal(inflater, R.layout.dialog_update_nickname, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_update_nickname, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be from dialog_update_nickname, because the result is cast to this type.
     */
    public static DialogUpdateNicknameBinding bind(@NonNull View view) {
        return (DialogUpdateNicknameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_update_nickname);
    }
}
