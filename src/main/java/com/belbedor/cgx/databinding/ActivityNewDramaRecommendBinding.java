/*
 * Provides an abstract typed handle on the activity_new_drama_recommend layout: the toolbar's
 * binding, a RecyclerView and a SmartRefreshLayout. A subclass constructor fills these fields from
 * mapped views. Each short bind or inflate overload adds DataBindingUtil.getDefaultComponent() and
 * delegates to a deprecated overload that takes a component. That overload calls ViewDataBinding's
 * bind or inflateInternal with this layout's id.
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

public abstract class ActivityNewDramaRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityNewDramaRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding includeToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount sizes the base class's table of observed fields. The implementation passes
    // 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static ActivityNewDramaRecommendBinding bind(@NonNull View view) {
    // The view must be the root of a view tree inflated from this layout, or the base class cannot
    // produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDramaRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs bind to return a binding for activity_new_drama_recommend. The id passed here
    // selects that layout.
    return (ActivityNewDramaRecommendBinding)bind(component, view, R.layout.activity_new_drama_recommend);
  }

  @Deprecated
  @NonNull
  public static ActivityNewDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewDramaRecommendBinding>inflateInternal(inflater, R.layout.activity_new_drama_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached. Its root layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityNewDramaRecommendBinding>inflateInternal(inflater, R.layout.activity_new_drama_recommend, null, false, component);
  }
}
