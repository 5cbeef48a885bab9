/*
 * Abstract binding for the theater filter layout that exposes the included toolbar binding, a
 * LinearLayout filter container, a RecyclerView and a SmartRefreshLayout as public final fields.
 * The concrete subclass hands over the mapped views through the protected constructor. The static
 * inflate and bind methods create instances from the layout with the default binding component.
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
 * Binding for R.layout.activity_theater_filter.
 */
public abstract class ActivityTheaterFilterBinding extends ViewDataBinding {

    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.LinearLayout llFilterContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Parameters are sorted by field name, which differs from the mapping slots: recyclerView
     * comes before refreshLayout here although it sits in a later slot.
     */
    protected ActivityTheaterFilterBinding(Object component, View root, int localFieldCount,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            android.widget.LinearLayout llFilterContainer,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(component, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.llFilterContainer = llFilterContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityTheaterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only if attachToRoot is true.
        return inflateInternal(inflater, R.layout.activity_theater_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTheaterFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller places the root view.
        return inflateInternal(inflater, R.layout.activity_theater_filter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTheaterFilterBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from the theater filter layout.
        return (ActivityTheaterFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_theater_filter);
    }
}
