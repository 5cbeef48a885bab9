/*
 * Holds typed references to the activity_crash layout: the root DrawerLayout dlCrashDrawer and
 * four texts named tvRestart, tvShare, tvShowLog and tvStackTrace. A subclass fills them through
 * the protected constructor. The static inflate and bind methods build the binding for this layout
 * through the default binding component.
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
 * Binding for R.layout.activity_crash.
 */
public abstract class ActivityCrashBinding extends ViewDataBinding {

    /**
     * ActivityCrashBindingImpl casts slot 0, the layout's root, into this field.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout dlCrashDrawer;

    @NonNull
    public final android.widget.TextView tvRestart;

    @NonNull
    public final android.widget.TextView tvShare;

    @NonNull
    public final android.widget.TextView tvShowLog;

    @NonNull
    public final android.widget.TextView tvStackTrace;

    /**
     * Each field is final and set once from the arguments.
     */
    protected ActivityCrashBinding(Object component, View root, int localFieldCount,
            androidx.drawerlayout.widget.DrawerLayout dlCrashDrawer,
            android.widget.TextView tvRestart,
            android.widget.TextView tvShare,
            android.widget.TextView tvShowLog,
            android.widget.TextView tvStackTrace) {
        super(component, root, localFieldCount);
        this.dlCrashDrawer = dlCrashDrawer;
        this.tvRestart = tvRestart;
        this.tvShare = tvShare;
        this.tvShowLog = tvShowLog;
        this.tvStackTrace = tvStackTrace;
    }

    /**
     * With attachToRoot false, root only lends layout params to the new view.
     */
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_crash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root starts detached.
     */
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_crash, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from this layout.
     */
    public static ActivityCrashBinding bind(@NonNull View view) {
        return (ActivityCrashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_crash);
    }
}
