/*
 * Abstract binding for the activity_about layout. It holds typed, non-null references to the
 * page's views, keeps the included toolbar as its own binding, and offers static bind and inflate
 * factories. Overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Those pass R.layout.activity_about to ViewDataBinding.bind or
 * inflateInternal and cast the result. The fields are final and set only by the constructor, which
 * ActivityAboutBindingImpl calls with views taken from its bindings array.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;

/**
 * About Page Binding.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final BLConstraintLayout clCancelAccount;

    @NonNull
    public final BLConstraintLayout clUpdateVersion;

    /**
     * This is a nested binding, not a View, so the toolbar's own views are reached through its
     * fields.
     */
    @NonNull
    public final LayoutToolbarBinding includeToolbar;

    @NonNull
    public final AppCompatImageView ivUpdateArrow;

    @NonNull
    public final LinearLayout llAgreements;

    @NonNull
    public final TextView tvCancelAccount;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvUpdateVersion;

    @NonNull
    public final TextView tvUpdateVersionTips;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final AppCompatTextView tvVersion;

    /**
     * Views arrive in alphabetical field order rather than layout order. The subclass picks each
     * one from its bindings array by index, so any change to this parameter list needs the same
     * change in that call.
     */
    public ActivityAboutBinding(Object component, View root, int localId,
                                   BLConstraintLayout clCancelAccount,
                                   BLConstraintLayout clUpdateVersion,
                                   LayoutToolbarBinding includeToolbar,
                                   AppCompatImageView ivUpdateArrow,
                                   LinearLayout llAgreements,
                                   TextView tvCancelAccount,
                                   TextView tvPrivacyPolicy,
                                   TextView tvUpdateVersion,
                                   TextView tvUpdateVersionTips,
                                   TextView tvUserAgreement,
                                   AppCompatTextView tvVersion) {
        // localId is passed through as the count of observed local fields; the subclass passes 1,
        // for the toolbar.
        super(component, root, localId);
        this.clCancelAccount = clCancelAccount;
        this.clUpdateVersion = clUpdateVersion;
        this.includeToolbar = includeToolbar;
        this.ivUpdateArrow = ivUpdateArrow;
        this.llAgreements = llAgreements;
        this.tvCancelAccount = tvCancelAccount;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUpdateVersion = tvUpdateVersion;
        this.tvUpdateVersionTips = tvUpdateVersionTips;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersion = tvVersion;
    }

    /**
     * Wraps a view already inflated from activity_about, using the default component.
     */
    public static com.belbedor.cgx.databinding.ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.belbedor.cgx.databinding.ActivityAboutBinding bind(@NonNull View view,
                                                                     @Nullable Object component) {
        // The cast relies on R.layout.activity_about resolving to this binding type.
        return (com.belbedor.cgx.databinding.ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }

    @Deprecated
    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_about and builds the binding for its root in one step.
        return (com.belbedor.cgx.databinding.ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot() itself, for example by
        // passing it to setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        // A null root and a false attachToRoot mean the inflated view gets no layout parameters
        // from a parent.
        return (com.belbedor.cgx.databinding.ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }
}
