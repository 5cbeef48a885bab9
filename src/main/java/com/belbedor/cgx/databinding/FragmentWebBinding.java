/*
 * Wraps the fragment_web layout, whose single referenced view is an AgentWebView, and offers
 * static inflate and bind entry points. The overloads without a component use DataBindingUtil's
 * default one. They then call ViewDataBinding.inflateInternal or the base bind with the
 * fragment_web id, and the subclass fills the web field.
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
import com.just.agentweb.AgentWebView;

public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final AgentWebView web;

    /**
     * Only the web view is kept; the root is reachable through the base class.
     */
    public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AgentWebView web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.web = web;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the tree to root; false uses root for layout parameters only.
     */
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot,
                component);
    }

    /**
     * Null parent, not attached: the caller adds the root to a container later.
     */
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, null, false,
                component);
    }

    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having been inflated from fragment_web.
     */
    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWebBinding) bind(component, view, R.layout.fragment_web);
    }
}
