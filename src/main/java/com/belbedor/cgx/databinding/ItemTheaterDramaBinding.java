/*
 * Exposes the views of the theater drama item layout: a cover frame and image, a hot badge, heat
 * and tag rows, a first tag, a title, and two count texts. Its static bind and inflate overloads
 * turn either the layout or an existing view into a binding. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls
 * ViewDataBinding with R.layout.item_theater_drama.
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

public abstract class ItemTheaterDramaBinding extends ViewDataBinding {
  /**
   * clRoot is filled from slot 0 of the mapped array, which is the layout's root, so this view is
   * also what getRoot() returns.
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
  public final LinearLayout llTags;

  @NonNull
  public final AppCompatTextView tvFavCount;

  @NonNull
  public final BLTextView tvHotBadge;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final BLTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, and the implementing class must
   * pass views in this same order.
   */
  public ItemTheaterDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flCover, AppCompatImageView ivCover,
      LinearLayout llHeat, LinearLayout llTags, AppCompatTextView tvFavCount,
      BLTextView tvHotBadge, AppCompatTextView tvPlayCount, BLTextView tvTag1,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.llHeat = llHeat;
    this.llTags = llTags;
    this.tvFavCount = tvFavCount;
    this.tvHotBadge = tvHotBadge;
    this.tvPlayCount = tvPlayCount;
    this.tvTag1 = tvTag1;
    this.tvTitle = tvTitle;
  }

  public static ItemTheaterDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTheaterDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterDramaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_theater_drama for the cast
    // to hold.
    return (ItemTheaterDramaBinding) ViewDataBinding.bind(component, view, R.layout.item_theater_drama);
  }

  @Deprecated
  @NonNull
  public static ItemTheaterDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterDramaBinding>inflateInternal(inflater, R.layout.item_theater_drama, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root gets no parent layout params
    // and is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTheaterDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterDramaBinding>inflateInternal(inflater, R.layout.item_theater_drama, null, false, component);
  }
}
