/*
 * Gives typed access to the 22 views of the activity_phone_login layout: a phone entry step, six
 * single-character code boxes, country-code controls, agreement and back icons, and two
 * ConstraintLayout groups for the phone and verify steps. A subclass constructor passes every view
 * in one long argument list, and the base class stores each in a final field. The static bind and
 * inflate overloads add the default component when none is given, then reach ViewDataBinding with
 * R.layout.activity_phone_login.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText etCode1;

  @NonNull
  public final BLEditText etCode2;

  @NonNull
  public final BLEditText etCode3;

  @NonNull
  public final BLEditText etCode4;

  @NonNull
  public final BLEditText etCode5;

  @NonNull
  public final BLEditText etCode6;

  @NonNull
  public final EditText etPhone;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references. Toggling
   * groupPhoneInput and groupVerifyCode switches between the two steps without touching each
   * child.
   */
  @NonNull
  public final Group groupPhoneInput;

  @NonNull
  public final Group groupVerifyCode;

  @NonNull
  public final AppCompatImageView ivAgreementCheck;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogoBottom;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final TextView tvPhoneHintCode;

  @NonNull
  public final TextView tvTitleLogin;

  @NonNull
  public final TextView tvTitleVerify;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparatorCode;

  /**
   * Parameters follow the alphabetical order of the fields. Because etCode1 to etCode6 share one
   * type, passing two of them in swapped positions would compile and mislabel the boxes silently.
   * The same holds for the many TextView parameters.
   */
  public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLEditText etCode1, BLEditText etCode2, BLEditText etCode3, BLEditText etCode4,
      BLEditText etCode5, BLEditText etCode6, EditText etPhone, Group groupPhoneInput,
      Group groupVerifyCode, AppCompatImageView ivAgreementCheck, AppCompatImageView ivBack,
      AppCompatImageView ivLogoBottom, LinearLayout llCountryCode, TextView tvAgreement,
      TextView tvCountdown, TextView tvCountryCode, BLTextView tvGetCode, TextView tvPhoneHintCode,
      TextView tvTitleLogin, TextView tvTitleVerify, View vSeparator, View vSeparatorCode) {
    // No view here is observed, so the implementation passes 0 as the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.etPhone = etPhone;
    this.groupPhoneInput = groupPhoneInput;
    this.groupVerifyCode = groupVerifyCode;
    this.ivAgreementCheck = ivAgreementCheck;
    this.ivBack = ivBack;
    this.ivLogoBottom = ivLogoBottom;
    this.llCountryCode = llCountryCode;
    this.tvAgreement = tvAgreement;
    this.tvCountdown = tvCountdown;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvPhoneHintCode = tvPhoneHintCode;
    this.tvTitleLogin = tvTitleLogin;
    this.tvTitleVerify = tvTitleVerify;
    this.vSeparator = vSeparator;
    this.vSeparatorCode = vSeparatorCode;
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_phone_login. A root from another
    // layout yields a different binding class.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, with a null parent and attachToRoot false, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }
}
