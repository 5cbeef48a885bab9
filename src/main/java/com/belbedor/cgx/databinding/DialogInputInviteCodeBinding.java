/*
 * Gives typed access to the views of the dialog_input_invite_code layout, an EditText and two
 * TextViews. It creates the binding either by inflating that layout or by attaching to a view
 * already inflated from it. Every factory passes the process-wide default component held by
 * DataBindingUtil, so any binding adapters come from whatever was set there.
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
 * Binding for R.layout.dialog_input_invite_code.
 */
public abstract class DialogInputInviteCodeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etInviteCode;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvSure;

    /**
     * Subclasses call this after they have located the views. The three views must arrive in this
     * order, and localFieldCount is how many observable fields the binding tracks. tvCancel and
     * tvSure share a type, so swapping them would still compile.
     */
    protected DialogInputInviteCodeBinding(Object component, View root, int localFieldCount,
            android.widget.EditText etInviteCode,
            android.widget.TextView tvCancel,
            android.widget.TextView tvSure) {
        super(component, root, localFieldCount);
        this.etInviteCode = etInviteCode;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_input_invite_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a dialog or container itself.
        return inflateInternal(inflater, R.layout.dialog_input_invite_code, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout, because the binding the library returns is cast to this
     * type.
     */
    public static DialogInputInviteCodeBinding bind(@NonNull View view) {
        return (DialogInputInviteCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_input_invite_code);
    }
}
