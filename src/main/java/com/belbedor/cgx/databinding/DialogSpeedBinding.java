/*
 * Exposes the single RecyclerView of the dialog_speed layout. It creates the binding by inflating
 * that layout or by attaching to a view inflated from it, each time with DataBindingUtil's default
 * component. Nothing here configures the RecyclerView, so callers set it up through the recycler
 * field.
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
 * Binding for R.layout.dialog_speed.
 */
public abstract class DialogSpeedBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The concrete subclass passes the one mapped view here. localFieldCount is the number of
     * observable fields it watches.
     */
    protected DialogSpeedBinding(Object component, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recycler) {
        super(component, root, localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_speed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflateInternal(inflater, R.layout.dialog_speed, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSpeedBinding bind(@NonNull View view) {
        return (DialogSpeedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_speed);
    }
}
