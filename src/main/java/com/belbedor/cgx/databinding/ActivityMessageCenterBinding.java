/*
 * Holds typed references to the message center layout's views (a toolbar include, a tab bar with
 * four tab labels, a refresh container and a message list) and offers static factories that either
 * inflate that layout or bind a view already inflated from it. The fields are final and are set
 * once through the protected constructor, which a concrete subclass calls with the views it found
 * in the inflated tree. Callers then reach views through these fields instead of looking them up
 * by id.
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
 * Binding for R.layout.activity_message_center.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {

    /**
     * Typed as the toolbar layout's binding rather than a plain view, so the included views are
     * reached through this object.
     */
    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.LinearLayout llTabBar;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessages;

    @NonNull
    public final com.noober.background.view.BLTextView tvTabAll;

    @NonNull
    public final com.noober.background.view.BLTextView tvTabComment;

    @NonNull
    public final com.noober.background.view.BLTextView tvTabLike;

    @NonNull
    public final com.noober.background.view.BLTextView tvTabSystem;

    /**
     * Only a subclass calls this; localFieldCount goes straight to ViewDataBinding and each view
     * argument lands in the final field of the same name.
     */
    protected ActivityMessageCenterBinding(Object component, View root, int localFieldCount,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            android.widget.LinearLayout llTabBar,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView rvMessages,
            com.noober.background.view.BLTextView tvTabAll,
            com.noober.background.view.BLTextView tvTabComment,
            com.noober.background.view.BLTextView tvTabLike,
            com.noober.background.view.BLTextView tvTabSystem) {
        super(component, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.llTabBar = llTabBar;
        this.refreshLayout = refreshLayout;
        this.rvMessages = rvMessages;
        this.tvTabAll = tvTabAll;
        this.tvTabComment = tvTabComment;
        this.tvTabLike = tvTabLike;
        this.tvTabSystem = tvTabSystem;
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the caller adds the
     * returned root to a container itself.
     */
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_message_center, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the generic result, so the view must come from the message center layout for the cast
     * to hold.
     */
    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return (ActivityMessageCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_center);
    }
}
