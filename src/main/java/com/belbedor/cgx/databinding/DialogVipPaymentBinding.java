/*
 * Holds typed references to the views of the dialog_vip_payment layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Overloads without a
 * component fill in DataBindingUtil's default component and delegate to the two- or four-argument
 * forms, which pass R.layout.dialog_vip_payment to ViewDataBinding.inflateInternal. The bind pair
 * takes the same route through the base class's layout-id lookup. Every view field is final and
 * set once in the constructor, so a subclass must supply all eleven views in the declared
 * parameter order.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

public abstract class DialogVipPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlipayCheck;

  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final AppCompatImageView ivWechatCheck;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPackageInfo;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final BLTextView tvConfirmPay;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatTextView tvPackagePrice;

  @NonNull
  public final AppCompatTextView tvPackagePriceSymbol;

  @NonNull
  public final AppCompatTextView tvPaymentSubtitle;

  /**
   * _localFieldCount tells the base class how many observable objects this binding tracks. Five
   * parameters share the AppCompatTextView type and two share AppCompatImageView, so swapping
   * arguments of the same type still compiles but wires a field to the wrong view; keep this order
   * in step with the subclass call.
   */
  public DialogVipPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAlipayCheck, AppCompatTextView ivClose, AppCompatImageView ivWechatCheck,
      LinearLayout llAlipay, LinearLayout llPackageInfo, LinearLayout llWechat,
      BLTextView tvConfirmPay, AppCompatTextView tvPackageName, AppCompatTextView tvPackagePrice,
      AppCompatTextView tvPackagePriceSymbol, AppCompatTextView tvPaymentSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivClose = ivClose;
    this.ivWechatCheck = ivWechatCheck;
    this.llAlipay = llAlipay;
    this.llPackageInfo = llPackageInfo;
    this.llWechat = llWechat;
    this.tvConfirmPay = tvConfirmPay;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackagePriceSymbol = tvPackagePriceSymbol;
    this.tvPaymentSubtitle = tvPaymentSubtitle;
  }

  @NonNull
  public static DialogVipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this resolves to the (inflater, component) overload, which inflates
    // with a null root and attachToRoot false, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; the
    // returned binding is the same in both cases.
    return ViewDataBinding.<DialogVipPaymentBinding>inflateInternal(inflater, R.layout.dialog_vip_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipPaymentBinding>inflateInternal(inflater, R.layout.dialog_vip_payment, null, false, component);
  }

  public static DialogVipPaymentBinding bind(@NonNull View view) {
    // Resolves to the deprecated two-argument bind with the default component; view must be the
    // root of a dialog_vip_payment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by the layout id passed here, and the cast assumes that
    // id maps to this binding type.
    return (DialogVipPaymentBinding)bind(component, view, R.layout.dialog_vip_payment);
  }
}
