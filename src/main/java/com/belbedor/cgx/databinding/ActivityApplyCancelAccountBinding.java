/*
 * Abstract binding for the activity_apply_cancel_account layout. It has five final, non-null view
 * fields, one of which is the toolbar's nested binding, plus static bind and inflate factories.
 * Overloads without a component fetch DataBindingUtil's default one and forward to the deprecated
 * overloads. Those pass R.layout.activity_apply_cancel_account to the base bind or inflateInternal
 * and cast the result. Each field is set once, in the constructor.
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
import com.noober.background.view.BLTextView;

/**
 * Apply Cancel Account Page Binding.
 */
public abstract class ActivityApplyCancelAccountBinding extends ViewDataBinding {

    @NonNull
    public final BLTextView btnSubmit;

    /**
     * A binding, not a View, so the toolbar's views are reached through its fields.
     */
    @NonNull
    public final LayoutToolbarBinding includeToolbar;

    @NonNull
    public final AppCompatImageView ivAgreementCheck;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass views in this same
     * order.
     */
    public ActivityApplyCancelAccountBinding(Object component, View root, int localId,
                                                BLTextView btnSubmit,
                                                LayoutToolbarBinding includeToolbar,
                                                AppCompatImageView ivAgreementCheck,
                                                TextView textView,
                                                TextView tvAgreement) {
        // localId is handed to the base class as the number of observed local fields.
        super(component, root, localId);
        this.btnSubmit = btnSubmit;
        this.includeToolbar = includeToolbar;
        this.ivAgreementCheck = ivAgreementCheck;
        this.textView = textView;
        this.tvAgreement = tvAgreement;
    }

    public static com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding bind(@NonNull View view) {
        // Attaches this binding type to a view already inflated from
        // activity_apply_cancel_account.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding bind(@NonNull View view,
                                                                                  @Nullable Object component) {
        // The cast relies on this layout id resolving to this binding type.
        return (com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding)bind(component, view, R.layout.activity_apply_cancel_account);
    }

    @Deprecated
    @NonNull
    public static com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in a single base-class call.
        return (com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding)inflateInternal(inflater, R.layout.activity_apply_cancel_account, root, attachToRoot, component);
    }

    @NonNull
    public static com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller adds getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                                                     @Nullable Object component) {
        // A null parent and a false attachToRoot leave the root detached.
        return (com.belbedor.cgx.databinding.ActivityApplyCancelAccountBinding)inflateInternal(inflater, R.layout.activity_apply_cancel_account, null, false, component);
    }
}
