/*
 * Abstract binding for the activity_account_security layout. It has final, non-null fields for the
 * page's views, keeps the toolbar as a nested binding, and offers static bind and inflate
 * factories. The short overloads look up DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.activity_account_security to the base bind or
 * inflateInternal and cast the result. ActivityAccountSecurityBindingImpl fills every field
 * through the constructor from its bindings array.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;

/**
 * Account Security Page Binding.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {

    @NonNull
    public final BLConstraintLayout clCancelAccount;

    @NonNull
    public final BLConstraintLayout clPhoneBind;

    /**
     * Held as a binding, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding includeToolbar;

    @NonNull
    public final AppCompatImageView ivPhoneBindArrow;

    @NonNull
    public final TextView tvCancelAccount;

    @NonNull
    public final TextView tvPhoneBind;

    @NonNull
    public final TextView tvPhoneNumber;

    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View vDivider;

    /**
     * The order here is alphabetical and must match the subclass, which passes bindings[7],
     * bindings[2] and so on by position.
     */
    public ActivityAccountSecurityBinding(Object component, View root, int localId,
                                             BLConstraintLayout clCancelAccount,
                                             BLConstraintLayout clPhoneBind,
                                             LayoutToolbarBinding includeToolbar,
                                             AppCompatImageView ivPhoneBindArrow,
                                             TextView tvCancelAccount,
                                             TextView tvPhoneBind,
                                             TextView tvPhoneNumber,
                                             View vDivider) {
        // localId is the count of observed local fields; the subclass passes 1, for the toolbar.
        super(component, root, localId);
        this.clCancelAccount = clCancelAccount;
        this.clPhoneBind = clPhoneBind;
        this.includeToolbar = includeToolbar;
        this.ivPhoneBindArrow = ivPhoneBindArrow;
        this.tvCancelAccount = tvCancelAccount;
        this.tvPhoneBind = tvPhoneBind;
        this.tvPhoneNumber = tvPhoneNumber;
        this.vDivider = vDivider;
    }

    /**
     * Wraps an existing activity_account_security root with the default component.
     */
    public static com.belbedor.cgx.databinding.ActivityAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
                                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.belbedor.cgx.databinding.ActivityAccountSecurityBinding bind(@NonNull View view,
                                                                               @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout id.
        return (com.belbedor.cgx.databinding.ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
    }

    @Deprecated
    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
                                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A single call inflates the layout and creates the binding for its root.
        return (com.belbedor.cgx.databinding.ActivityAccountSecurityBinding)inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
    }

    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches getRoot() where needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.belbedor.cgx.databinding.ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
                                                                                  @Nullable Object component) {
        // A null parent means the root gets no parent-derived layout parameters.
        return (com.belbedor.cgx.databinding.ActivityAccountSecurityBinding)inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
    }
}
