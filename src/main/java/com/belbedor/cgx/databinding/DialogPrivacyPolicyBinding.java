/*
 * Keeps the four id-bearing views of the dialog_privacy_policy layout (cancel, confirm, content
 * and title) as public final fields. Static factories either inflate that layout or wrap an
 * existing hierarchy. Every factory goes through ViewDataBinding.bind or inflateInternal with
 * R.layout.dialog_privacy_policy and casts the outcome to this type. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent().
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

@SuppressWarnings("unused")
public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Declared as AppCompatTextView while its neighbours are plain TextView, so a subclass must
     * supply a view of that class here.
     */
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, AppCompatTextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Builds the binding over a view that already holds this layout instead of inflating a new
     * copy.
     */
    public static DialogPrivacyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPrivacyPolicyBinding)bind(component, view, R.layout.dialog_privacy_policy);
    }

    @Deprecated
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPrivacyPolicyBinding)inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached root that has no layout params
        // generated from a parent.
        return (DialogPrivacyPolicyBinding)inflateInternal(inflater, R.layout.dialog_privacy_policy, (ViewGroup)null, false, component);
    }
}
