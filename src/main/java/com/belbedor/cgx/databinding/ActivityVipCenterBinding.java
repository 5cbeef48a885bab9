/*
 * Abstract binding for the VIP center layout that holds the included toolbar binding and eight
 * views as public final fields: two image views, a RecyclerView, four TextViews and a BLTextView.
 * A concrete subclass fills them through the protected constructor, and each field is assigned
 * there exactly once. The static inflate and bind methods create instances from the layout with
 * the default binding component.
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
 * Binding for R.layout.activity_vip_center.
 */
public abstract class ActivityVipCenterBinding extends ViewDataBinding {

    /**
     * The toolbar comes from an included layout, so this field is a binding whose views are
     * reached through it.
     */
    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAgreementCheckbox;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final android.widget.TextView tvAgreement;

    /**
     * The confirm view is typed as BLTextView rather than plain TextView, unlike the other text
     * fields.
     */
    @NonNull
    public final com.noober.background.view.BLTextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvVipLevel;

    @NonNull
    public final android.widget.TextView tvVipSubtitle;

    /**
     * Parameters are sorted by field name; the subclass must pass each mapped view in this order,
     * not in its slot order.
     */
    protected ActivityVipCenterBinding(Object component, View root, int localFieldCount,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            androidx.appcompat.widget.AppCompatImageView ivAgreementCheckbox,
            androidx.appcompat.widget.AppCompatImageView ivAvatar,
            androidx.recyclerview.widget.RecyclerView recycler,
            android.widget.TextView tvAgreement,
            com.noober.background.view.BLTextView tvConfirm,
            android.widget.TextView tvNickname,
            android.widget.TextView tvVipLevel,
            android.widget.TextView tvVipSubtitle) {
        super(component, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.ivAgreementCheckbox = ivAgreementCheckbox;
        this.ivAvatar = ivAvatar;
        this.recycler = recycler;
        this.tvAgreement = tvAgreement;
        this.tvConfirm = tvConfirm;
        this.tvNickname = tvNickname;
        this.tvVipLevel = tvVipLevel;
        this.tvVipSubtitle = tvVipSubtitle;
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.activity_vip_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the root view.
        return inflateInternal(inflater, R.layout.activity_vip_center, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVipCenterBinding bind(@NonNull View view) {
        // The cast assumes a view from the VIP center layout.
        return (ActivityVipCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vip_center);
    }
}
