/*
 * Abstract binding for the system notification layout that exposes an included toolbar binding, a
 * SmartRefreshLayout and a RecyclerView as public final fields. A concrete subclass supplies the
 * mapped views through the protected constructor. The static inflate and bind methods build
 * instances from the layout with the default binding component.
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
 * Binding for R.layout.activity_system_notification.
 */
public abstract class ActivitySystemNotificationBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a plain view, so the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNotifications;

    /**
     * Parameters are sorted by field name, not by the slot order used when views are mapped;
     * subclasses must pass each view in the matching position.
     */
    protected ActivitySystemNotificationBinding(Object component, View root, int localFieldCount,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView rvNotifications) {
        super(component, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.refreshLayout = refreshLayout;
        this.rvNotifications = rvNotifications;
    }

    @NonNull
    public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches it only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.activity_system_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller places the root view.
        return inflateInternal(inflater, R.layout.activity_system_notification, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySystemNotificationBinding bind(@NonNull View view) {
        // Casts the binding found for a view inflated from the notification layout.
        return (ActivitySystemNotificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_system_notification);
    }
}
