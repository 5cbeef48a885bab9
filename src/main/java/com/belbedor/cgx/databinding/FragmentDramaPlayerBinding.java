/*
 * Holds typed references to the fragment_drama_player layout's views: a video list, a toolbar with
 * drawer and search icons, and an error-retry row. Static factories inflate the layout or wrap an
 * existing view. Component-less overloads take DataBindingUtil's default component and end in
 * inflateInternal or the base bind keyed by R.layout.fragment_drama_player. Fields are final and
 * assigned once in the constructor.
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
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView;

public abstract class FragmentDramaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AUIVideoStandardListView auiVideoListView;

  @NonNull
  public final AppCompatImageView ivLeftDrawer;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llErrorRetry;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvErrorRetry;

  /**
   * The two AppCompatImageView and two LinearLayout parameters sit side by side, so swapping them
   * still compiles but binds the wrong view. The subclass must pass them in exactly this order.
   */
  public FragmentDramaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AUIVideoStandardListView auiVideoListView, AppCompatImageView ivLeftDrawer,
      AppCompatImageView ivSearch, LinearLayout llErrorRetry, LinearLayout toolbar,
      AppCompatTextView tvErrorRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auiVideoListView = auiVideoListView;
    this.ivLeftDrawer = ivLeftDrawer;
    this.ivSearch = ivSearch;
    this.llErrorRetry = llErrorRetry;
    this.toolbar = toolbar;
    this.tvErrorRetry = tvErrorRetry;
  }

  @NonNull
  public static FragmentDramaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params apply to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is attached to root
    // immediately.
    return ViewDataBinding.<FragmentDramaPlayerBinding>inflateInternal(inflater, R.layout.fragment_drama_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaPlayerBinding>inflateInternal(inflater, R.layout.fragment_drama_player, null, false, component);
  }

  public static FragmentDramaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by this layout id, and the cast assumes that mapping
    // yields this type.
    return (FragmentDramaPlayerBinding)bind(component, view, R.layout.fragment_drama_player);
  }
}
