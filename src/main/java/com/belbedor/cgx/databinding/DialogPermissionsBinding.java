/*
 * Exposes the four text views of the dialog_permissions layout as public final fields. Static
 * factories create a binding either by inflating that layout or by wrapping a view tree that
 * already holds it. All factories resolve through ViewDataBinding.bind or inflateInternal keyed by
 * R.layout.dialog_permissions and cast the result to this type. The shorter overloads forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

@SuppressWarnings("unused")
public abstract class DialogPermissionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPermissionsCancel;
    @NonNull
    public final TextView tvPermissionsContent;
    @NonNull
    public final TextView tvPermissionsOk;
    @NonNull
    public final TextView tvPermissionsTitle;

    /**
     * Each field is assigned once here from a view the subclass found, so callers can use it
     * without a lookup. _localFieldCount goes straight to ViewDataBinding.
     */
    public DialogPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPermissionsCancel, TextView tvPermissionsContent, TextView tvPermissionsOk, TextView tvPermissionsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPermissionsCancel = tvPermissionsCancel;
        this.tvPermissionsContent = tvPermissionsContent;
        this.tvPermissionsOk = tvPermissionsOk;
        this.tvPermissionsTitle = tvPermissionsTitle;
    }

    public static DialogPermissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated hierarchy is added to root. With false, root only
        // supplies layout params for the layout's top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPermissionsBinding)bind(component, view, R.layout.dialog_permissions);
    }

    @Deprecated
    @NonNull
    public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPermissionsBinding)inflateInternal(inflater, R.layout.dialog_permissions, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment: the returned root is detached, and the caller must place
        // it into a container.
        return (DialogPermissionsBinding)inflateInternal(inflater, R.layout.dialog_permissions, (ViewGroup)null, false, component);
    }
}
