/*
 * Gives typed access to the views of the system notification item: a status dot, a type label,
 * date and time text, a card container, and title and body text. Static bind and inflate overloads
 * produce the binding. Those without a component argument look up
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, which call
 * ViewDataBinding with R.layout.item_system_notification.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;

public abstract class ItemSystemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout cardContent;

  @NonNull
  public final ImageView ivStatusDot;

  @NonNull
  public final TextView tvCardBody;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Views are stored once in final fields. The parameter order, alphabetical by field name, is the
   * order in which the implementing class must pass them.
   */
  public ItemSystemNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLConstraintLayout cardContent, ImageView ivStatusDot,
      TextView tvCardBody, TextView tvCardTitle, TextView tvDate, TextView tvTimeDetail,
      TextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.ivStatusDot = ivStatusDot;
    this.tvCardBody = tvCardBody;
    this.tvCardTitle = tvCardTitle;
    this.tvDate = tvDate;
    this.tvTimeDetail = tvTimeDetail;
    this.tvTypeLabel = tvTypeLabel;
  }

  public static ItemSystemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated layout to root. With false, root
    // only supplies layout params and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id. The cast depends on view
    // having been inflated from item_system_notification.
    return (ItemSystemNotificationBinding) ViewDataBinding.bind(component, view, R.layout.item_system_notification);
  }

  @Deprecated
  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemNotificationBinding>inflateInternal(inflater, R.layout.item_system_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSystemNotificationBinding>inflateInternal(inflater, R.layout.item_system_notification, null, false, component);
  }
}
