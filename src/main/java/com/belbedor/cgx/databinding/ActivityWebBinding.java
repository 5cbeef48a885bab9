/*
 * Abstract binding for the web layout that exposes the included toolbar binding and an
 * AgentWebView. The protected constructor receives both from a subclass, and the static inflate
 * and bind methods build instances with the default binding component.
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
 * Binding for R.layout.activity_web.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final com.just.agentweb.AgentWebView web;

    /**
     * includeToolbar comes before web in name order, and subclasses must pass them in that order.
     */
    protected ActivityWebBinding(Object component, View root, int localFieldCount,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            com.just.agentweb.AgentWebView web) {
        super(component, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.web = web;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_web, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding bind(@NonNull View view) {
        // Assumes the view came from the web layout.
        return (ActivityWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
    }
}
