/*
 * Gives typed access to the activity_main layout: a DrawerLayout root, a ViewPager2, and three tab
 * entries, each made of a LinearLayout and a TextView. Instances come from the inflate overloads
 * or from bind on an existing tree, and ActivityMainBindingImpl fills the final fields once.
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
 * Binding for R.layout.activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * ActivityMainBindingImpl passes the mapped root here, so this field is the same view that
     * getRoot returns.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout dlMainDrawer;

    @NonNull
    public final android.widget.LinearLayout llDrama;

    @NonNull
    public final android.widget.LinearLayout llMy;

    @NonNull
    public final android.widget.LinearLayout llTab;

    @NonNull
    public final android.widget.LinearLayout llVideo;

    @NonNull
    public final android.widget.TextView tvDrama;

    @NonNull
    public final android.widget.TextView tvMy;

    @NonNull
    public final android.widget.TextView tvVideo;

    /**
     * Named viewPage, matching the R.id.view_page id it is mapped from.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPage;

    /**
     * Views are passed by position. Three LinearLayouts and three TextViews share types, so a
     * swapped argument would still compile.
     */
    protected ActivityMainBinding(Object component, View root, int localFieldCount,
            androidx.drawerlayout.widget.DrawerLayout dlMainDrawer,
            android.widget.LinearLayout llDrama,
            android.widget.LinearLayout llMy,
            android.widget.LinearLayout llTab,
            android.widget.LinearLayout llVideo,
            android.widget.TextView tvDrama,
            android.widget.TextView tvMy,
            android.widget.TextView tvVideo,
            androidx.viewpager2.widget.ViewPager2 viewPage) {
        super(component, root, localFieldCount);
        this.dlMainDrawer = dlMainDrawer;
        this.llDrama = llDrama;
        this.llMy = llMy;
        this.llTab = llTab;
        this.llVideo = llVideo;
        this.tvDrama = tvDrama;
        this.tvMy = tvMy;
        this.tvVideo = tvVideo;
        this.viewPage = viewPage;
    }

    /**
     * Inflates activity_main with the default DataBindingComponent. attachToRoot decides whether
     * the tree is added to root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, as used when the caller sets the root as content itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing activity_main tree and casts the result to this type.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
