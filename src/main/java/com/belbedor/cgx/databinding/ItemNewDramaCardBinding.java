/*
 * Declares the typed holder for the new drama card layout: nine view references covering the root
 * container, cover frame and image, heat and info rows, badge, play count, tag and title. It
 * carries no bindable state. Instances come only from the static inflate and bind factories, which
 * all route through the data binding runtime with R.layout.item_new_drama_card.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

public abstract class ItemNewDramaCardBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the root of the inflated layout, so it is the root view
   * itself rather than a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llHeat;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final BLTextView tvBadge;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass supplies each view cast to its exact declared type. If the layout changes a
   * view's class, that cast fails during construction.
   */
  public ItemNewDramaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flCover, AppCompatImageView ivCover,
      LinearLayout llHeat, LinearLayout llInfo, BLTextView tvBadge, AppCompatTextView tvPlayCount,
      AppCompatTextView tvTag, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.llHeat = llHeat;
    this.llInfo = llInfo;
    this.tvBadge = tvBadge;
    this.tvPlayCount = tvPlayCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewDramaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the registered default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewDramaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewDramaCardBinding>inflateInternal(inflater, R.layout.item_new_drama_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewDramaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewDramaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so a parent's layout params are not applied until the
    // caller adds the root.
    return ViewDataBinding.<ItemNewDramaCardBinding>inflateInternal(inflater, R.layout.item_new_drama_card, null, false, component);
  }

  public static ItemNewDramaCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewDramaCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast narrows the binding the runtime returns.
    return (ItemNewDramaCardBinding)bind(component, view, R.layout.item_new_drama_card);
  }
}
