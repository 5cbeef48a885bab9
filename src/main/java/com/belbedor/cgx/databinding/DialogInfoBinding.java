/*
 * Abstract binding for the info dialog that exposes title, content, cancel and confirm TextViews
 * as public final fields, each set once by the protected constructor. The static inflate and bind
 * methods create instances from the layout with the default binding component.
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
 * Binding for R.layout.dialog_info.
 */
public abstract class DialogInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvSure;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The TextViews arrive sorted by field name (cancel, content, sure, title), and a subclass
     * must match that order.
     */
    protected DialogInfoBinding(Object component, View root, int localFieldCount,
            android.widget.TextView tvCancel,
            android.widget.TextView tvContent,
            android.widget.TextView tvSure,
            android.widget.TextView tvTitle) {
        super(component, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the root view.
        return inflateInternal(inflater, R.layout.dialog_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoBinding bind(@NonNull View view) {
        // The cast assumes a view inflated from the info dialog layout.
        return (DialogInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_info);
    }
}
