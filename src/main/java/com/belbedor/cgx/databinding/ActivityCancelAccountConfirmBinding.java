/*
 * Holds typed references to the activity_cancel_account_confirm layout: a header text, the texts
 * tvStep2, tvStep2Desc and tvStep3Desc, the btnConfirm button and the included toolbar's binding.
 * A subclass passes them into the protected constructor. The static inflate and bind methods build
 * the binding for this layout through the default binding component.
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
 * Binding for R.layout.activity_cancel_account_confirm.
 */
public abstract class ActivityCancelAccountConfirmBinding extends ViewDataBinding {

    @NonNull
    public final com.noober.background.view.BLTextView btnConfirm;

    /**
     * A binding, not a view; the toolbar's views are reached through it.
     */
    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.TextView tvHeader;

    @NonNull
    public final android.widget.TextView tvStep2;

    @NonNull
    public final android.widget.TextView tvStep2Desc;

    @NonNull
    public final android.widget.TextView tvStep3Desc;

    /**
     * Sets each final field once from the subclass's arguments.
     */
    protected ActivityCancelAccountConfirmBinding(Object component, View root, int localFieldCount,
            com.noober.background.view.BLTextView btnConfirm,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            android.widget.TextView tvHeader,
            android.widget.TextView tvStep2,
            android.widget.TextView tvStep2Desc,
            android.widget.TextView tvStep3Desc) {
        super(component, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.includeToolbar = includeToolbar;
        this.tvHeader = tvHeader;
        this.tvStep2 = tvStep2;
        this.tvStep2Desc = tvStep2Desc;
        this.tvStep3Desc = tvStep3Desc;
    }

    /**
     * attachToRoot decides whether the new view is added to root or root only lends layout params.
     */
    @NonNull
    public static ActivityCancelAccountConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_cancel_account_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving the root detached.
     */
    @NonNull
    public static ActivityCancelAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_cancel_account_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from this layout.
     */
    public static ActivityCancelAccountConfirmBinding bind(@NonNull View view) {
        return (ActivityCancelAccountConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cancel_account_confirm);
    }
}
