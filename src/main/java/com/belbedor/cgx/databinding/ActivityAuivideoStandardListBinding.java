/*
 * Holds typed references to the views of the activity_auivideo_standard_list layout: an
 * AUIVideoStandardListView, a back image, a title, two controls named djxDramaDetailSpeed and
 * icDramaDetailSet, and an error row with its text. A subclass passes the views it found into the
 * protected constructor. The static inflate and bind methods create the binding for this layout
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
 * Binding for R.layout.activity_auivideo_standard_list.
 */
public abstract class ActivityAuivideoStandardListBinding extends ViewDataBinding {

    @NonNull
    public final com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView auiVideoListView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView djxDramaDetailSpeed;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icDramaDetailSet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final android.widget.LinearLayout llErrorRetry;

    /**
     * A plain LinearLayout, not a toolbar widget.
     */
    @NonNull
    public final android.widget.LinearLayout toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvErrorRetry;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Each argument is stored once in a final field, so a binding stays tied to the views of a
     * single inflation.
     */
    protected ActivityAuivideoStandardListBinding(Object component, View root, int localFieldCount,
            com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView auiVideoListView,
            androidx.appcompat.widget.AppCompatTextView djxDramaDetailSpeed,
            androidx.appcompat.widget.AppCompatImageView icDramaDetailSet,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            android.widget.LinearLayout llErrorRetry,
            android.widget.LinearLayout toolbar,
            androidx.appcompat.widget.AppCompatTextView tvErrorRetry,
            androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(component, root, localFieldCount);
        this.auiVideoListView = auiVideoListView;
        this.djxDramaDetailSpeed = djxDramaDetailSpeed;
        this.icDramaDetailSet = icDramaDetailSet;
        this.ivBack = ivBack;
        this.llErrorRetry = llErrorRetry;
        this.toolbar = toolbar;
        this.tvErrorRetry = tvErrorRetry;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, root only lends layout params; with true, the new view is also
     * added to it.
     */
    @NonNull
    public static ActivityAuivideoStandardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_auivideo_standard_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the layout's root has no parent layout params at first.
     */
    @NonNull
    public static ActivityAuivideoStandardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_auivideo_standard_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a view already inflated from this layout and returns its binding.
     */
    public static ActivityAuivideoStandardListBinding bind(@NonNull View view) {
        return (ActivityAuivideoStandardListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_auivideo_standard_list);
    }
}
