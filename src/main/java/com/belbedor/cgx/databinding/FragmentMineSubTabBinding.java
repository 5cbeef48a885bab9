/*
 * Holds the two views of the fragment_mine_sub_tab layout: a SmartRefreshLayout that is also the
 * root view, and the RecyclerView rvGrid inside it. The inflate and bind overloads work the same
 * way as FragmentMineBinding's, always with R.layout.fragment_mine_sub_tab. Both fields are final
 * and set once in the constructor.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.cgx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 子 Tab Fragment 布局
 * 只含列表 + 下拉刷新
 */
public abstract class FragmentMineSubTabBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGrid;

  /**
   * Parameter order must match the casts in FragmentMineSubTabBindingImpl: the refresh layout
   * first, then the list.
   */
  public FragmentMineSubTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvGrid = rvGrid;
  }

  @NonNull
  public static FragmentMineSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMineSubTabBinding>inflateInternal(inflater, R.layout.fragment_mine_sub_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, so the caller must add refreshLayout's root to a container.
    return ViewDataBinding.<FragmentMineSubTabBinding>inflateInternal(inflater, R.layout.fragment_mine_sub_tab, null, false, component);
  }

  public static FragmentMineSubTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineSubTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mine_sub_tab.
    return (FragmentMineSubTabBinding)bind(component, view, R.layout.fragment_mine_sub_tab);
  }
}
