/*
 * Holds typed references to the activity_bind_phone layout: the text inputs etNewPhone and etCode,
 * the texts tvDesc and tvGetCode, the btnConfirm button and the included toolbar's binding. A
 * subclass fills them through the protected constructor. The static inflate and bind methods
 * create the binding through the default binding component.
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
 * Binding for R.layout.activity_bind_phone.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final com.noober.background.view.BLTextView btnConfirm;

    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final android.widget.EditText etNewPhone;

    /**
     * The include is held as its own binding, not as a view, so its views are reached through that
     * binding's fields.
     */
    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvGetCode;

    /**
     * Each reference is set once here; all fields are final.
     */
    protected ActivityBindPhoneBinding(Object component, View root, int localFieldCount,
            com.noober.background.view.BLTextView btnConfirm,
            android.widget.EditText etCode,
            android.widget.EditText etNewPhone,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            android.widget.TextView tvDesc,
            android.widget.TextView tvGetCode) {
        super(component, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etCode = etCode;
        this.etNewPhone = etNewPhone;
        this.includeToolbar = includeToolbar;
        this.tvDesc = tvDesc;
        this.tvGetCode = tvGetCode;
    }

    /**
     * With attachToRoot false, root only lends layout params.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the inflated root starts detached.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_bind_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from this layout.
     */
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return (ActivityBindPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bind_phone);
    }
}
