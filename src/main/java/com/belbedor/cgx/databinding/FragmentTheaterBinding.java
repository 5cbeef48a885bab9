/*
 * Exposes the nine views of the fragment_theater layout as final fields, along with static inflate
 * and bind entry points. Inflate forwards to ViewDataBinding.inflateInternal with that layout id,
 * and bind forwards to the base bind. The overloads without a component argument substitute
 * DataBindingUtil's default component, so all the paths end at the same two base calls. Because
 * the class is abstract, every instance callers receive comes from a subclass that has already
 * filled the fields from the inflated tree.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTheaterBinding extends ViewDataBinding {
    @NonNull
    public final BLConstraintLayout clSearch;
    @NonNull
    public final AppCompatImageView ivSearchIcon;
    @NonNull
    public final BLLinearLayout llFilter;
    @NonNull
    public final BLLinearLayout llNewDrama;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView tvSearchBtn;
    @NonNull
    public final AppCompatTextView tvSearchHint;

    /**
     * The parameter list lines up with the field order, not with the view order in the layout, so
     * a subclass must pass each view in exactly this position; swapping two views of the same
     * type, such as the two text views, would compile but swap the fields.
     */
    public FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BLConstraintLayout clSearch, AppCompatImageView ivSearchIcon, BLLinearLayout llFilter,
            BLLinearLayout llNewDrama, LinearLayout llTabs, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, AppCompatTextView tvSearchBtn,
            AppCompatTextView tvSearchHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.llFilter = llFilter;
        this.llNewDrama = llNewDrama;
        this.llTabs = llTabs;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvSearchBtn = tvSearchBtn;
        this.tvSearchHint = tvSearchHint;
    }

    /**
     * Forwards with the default component, so callers who never set one get the same result as the
     * deprecated four-argument form.
     */
    @NonNull
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Produces a tree with no parent, through the deprecated two-argument overload.
     */
    @NonNull
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with attachToRoot false lends only layout parameters; with attachToRoot true
     * the new tree is also added to root.
     */
    @NonNull
    @Deprecated
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theater, root,
                attachToRoot, component);
    }

    /**
     * Null parent and false: the result is detached until the caller adds its root to a container.
     */
    @NonNull
    @Deprecated
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theater, null, false,
                component);
    }

    /**
     * For a tree the caller has already inflated; the default component is used.
     */
    public static FragmentTheaterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Layout id fragment_theater picks which binding the base bind creates, and the cast relies on
     * the view having come from that layout.
     */
    @Deprecated
    public static FragmentTheaterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTheaterBinding) bind(component, view, R.layout.fragment_theater);
    }
}
