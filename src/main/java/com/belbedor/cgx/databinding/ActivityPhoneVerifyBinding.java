/*
 * Declares typed access to the activity_phone_verify layout: a verify button, a single code input,
 * the included toolbar's binding, four labels and a divider. A subclass constructor supplies each
 * view, and the static bind and inflate overloads resolve to ViewDataBinding with this layout id,
 * using the default component when none is given.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

public abstract class ActivityPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnVerify;

  @NonNull
  public final EditText etCode;

  /**
   * This field holds the toolbar's nested binding rather than a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final View vDivider;

  /**
   * Arguments are stored in the alphabetical order of the fields. Four TextView parameters share
   * one type, so a swap among them would compile and bind the wrong labels.
   */
  public ActivityPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnVerify, EditText etCode, LayoutToolbarBinding includeToolbar, TextView tvDesc,
      TextView tvGetCode, TextView tvPhone, TextView tvPhoneLabel, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.etCode = etCode;
    this.includeToolbar = includeToolbar;
    this.tvDesc = tvDesc;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.vDivider = vDivider;
  }

  public static ActivityPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's tree was inflated from activity_phone_verify.
    return (ActivityPhoneVerifyBinding)bind(component, view, R.layout.activity_phone_verify);
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached: with no parent, its layout parameters are left unresolved
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, null, false, component);
  }
}
