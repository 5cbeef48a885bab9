/*
 * Holds typed references to the six views of the fragment_mine_tab_page layout, plus static entry
 * points that either inflate that layout or attach to a view tree that is already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component to its sibling.
 * That sibling calls ViewDataBinding.inflateInternal or the base bind with the layout id. The
 * class is abstract, so callers always receive a subclass instance whose constructor has already
 * filled every final view field.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

/**
 * 我的 - 一级 Tab 页面：二级 Tab（全部/已完结/未完结） + ViewPager2
 */
public abstract class FragmentMineTabPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flSimpleContent;
    @NonNull
    public final LinearLayout llSubTabBar;
    @NonNull
    public final BLTextView tvPillAll;
    @NonNull
    public final BLTextView tvPillCompleted;
    @NonNull
    public final BLTextView tvPillUncompleted;
    @NonNull
    public final ViewPager2 vpSubContent;

    /**
     * Each view arrives already cast by the subclass, so a view type that no longer matches the
     * layout fails there before reaching these assignments; _localFieldCount goes to the base
     * class unchanged.
     */
    public FragmentMineTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flSimpleContent, LinearLayout llSubTabBar, BLTextView tvPillAll,
            BLTextView tvPillCompleted, BLTextView tvPillUncompleted, ViewPager2 vpSubContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSimpleContent = flSimpleContent;
        this.llSubTabBar = llSubTabBar;
        this.tvPillAll = tvPillAll;
        this.tvPillCompleted = tvPillCompleted;
        this.tvPillUncompleted = tvPillUncompleted;
        this.vpSubContent = vpSubContent;
    }

    /**
     * Replaces only the component argument with the default one, so this and the four-argument
     * form inflate identically when no custom component was set.
     */
    @NonNull
    public static FragmentMineTabPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, the same as the two-argument deprecated form below.
     */
    @NonNull
    public static FragmentMineTabPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters; with
     * attachToRoot true the inflated tree is added to root as well.
     */
    @NonNull
    @Deprecated
    public static FragmentMineTabPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_tab_page, root,
                attachToRoot, component);
    }

    /**
     * A null parent and false mean the result is detached, and its root has no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    @Deprecated
    public static FragmentMineTabPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_tab_page, null,
                false, component);
    }

    public static FragmentMineTabPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view's tree came from fragment_mine_tab_page; the layout id tells the
     * base bind which binding to build.
     */
    @Deprecated
    public static FragmentMineTabPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineTabPageBinding) bind(component, view, R.layout.fragment_mine_tab_page);
    }
}
