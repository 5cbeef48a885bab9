/*
 * Gives typed access to the three views of the dialog_save_draft layout, an AppCompatImageView and
 * two AppCompatTextViews. It creates the binding by inflating that layout or by binding an already
 * inflated view. All factories use DataBindingUtil's default component and return the concrete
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
 * Binding for R.layout.dialog_save_draft.
 */
public abstract class DialogSaveDraftBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoSave;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSave;

    /**
     * tvNoSave and tvSave share a type, so their argument order is the only thing keeping them
     * apart.
     */
    protected DialogSaveDraftBinding(Object component, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivClose,
            androidx.appcompat.widget.AppCompatTextView tvNoSave,
            androidx.appcompat.widget.AppCompatTextView tvSave) {
        super(component, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvNoSave = tvNoSave;
        this.tvSave = tvSave;
    }

    @NonNull
    public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_save_draft, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and no attachment.
        return inflateInternal(inflater, R.layout.dialog_save_draft, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view from dialog_save_draft, and casts the result to this type.
     */
    public static DialogSaveDraftBinding bind(@NonNull View view) {
        return (DialogSaveDraftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_save_draft);
    }
}
