/*
 * Exposes the three text views of the purchase record item layout and gives static ways to get a
 * binding, either by inflating the layout or by attaching to a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to a
 * deprecated overload, which calls into ViewDataBinding with R.layout.item_purchase_record.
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

public abstract class ItemPurchaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvProductName;

  /**
   * Subclasses pass in the views found in the layout, and each is stored once in a final field, so
   * these references stay fixed for the binding's life.
   */
  public ItemPurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvPayTime, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvPayTime = tvPayTime;
    this.tvProductName = tvProductName;
  }

  public static ItemPurchaseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPurchaseRecordBinding) ViewDataBinding.<ItemPurchaseRecordBinding>bind(component, view, R.layout.item_purchase_record);
  }

  @Deprecated
  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseRecordBinding>inflateInternal(inflater, R.layout.item_purchase_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any ViewGroup
    // and gets no layout params from a parent, so the caller must attach it.
    return ViewDataBinding.<ItemPurchaseRecordBinding>inflateInternal(inflater, R.layout.item_purchase_record, null, false, component);
  }
}
