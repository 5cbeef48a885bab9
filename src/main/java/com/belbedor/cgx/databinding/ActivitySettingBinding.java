/*
 * Holds typed references to the settings layout: six ConstraintLayout rows, an included toolbar
 * binding and two text views. Static factories either inflate that layout or bind an already
 * inflated view of it. A subclass locates the views and passes them, in alphabetical field order,
 * to the protected constructor, which stores each one in a final field for callers to use in place
 * of id lookups.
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
 * Binding for R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAbout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAccountSecurity;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clClearCache;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFeedbackHelp;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFontSize;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogout;

    /**
     * Typed as the toolbar layout's binding rather than a view, so the included views are reached
     * through it.
     */
    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.TextView tvMemorySize;

    @NonNull
    public final android.widget.TextView tvPrivacyCombined;

    /**
     * The six row parameters are in alphabetical order, not layout order: the Impl passes slot 6
     * (cl_about) first and slot 2 (cl_account_security) second, and since all six share one type,
     * a reordered parameter would swap rows without a compile error.
     */
    protected ActivitySettingBinding(Object component, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clAbout,
            androidx.constraintlayout.widget.ConstraintLayout clAccountSecurity,
            androidx.constraintlayout.widget.ConstraintLayout clClearCache,
            androidx.constraintlayout.widget.ConstraintLayout clFeedbackHelp,
            androidx.constraintlayout.widget.ConstraintLayout clFontSize,
            androidx.constraintlayout.widget.ConstraintLayout clLogout,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            android.widget.TextView tvMemorySize,
            android.widget.TextView tvPrivacyCombined) {
        super(component, root, localFieldCount);
        this.clAbout = clAbout;
        this.clAccountSecurity = clAccountSecurity;
        this.clClearCache = clClearCache;
        this.clFeedbackHelp = clFeedbackHelp;
        this.clFontSize = clFontSize;
        this.clLogout = clLogout;
        this.includeToolbar = includeToolbar;
        this.tvMemorySize = tvMemorySize;
        this.tvPrivacyCombined = tvPrivacyCombined;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToRoot false.
        return inflateInternal(inflater, R.layout.activity_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Casts the lookup result, so the view must come from the settings layout.
        return (ActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
    }
}
