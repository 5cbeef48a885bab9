/*
 * Declares the typed holder for the activity_drama_review_list layout: one final field per exposed
 * view or included layout binding, each filled once through the constructor, plus static bind and
 * inflate entry points. Every entry point ends in ViewDataBinding's bind or inflateInternal with
 * this layout id, which builds the concrete subclass. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDramaReviewListBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnWriteReview;

  @NonNull
  public final ItemDramaReviewSummaryHeaderBinding includeSummaryHeader;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base how many
   * observed fields it tracks, and the subclass must pass arguments in this parameter order.
   */
  public ActivityDramaReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnWriteReview, ItemDramaReviewSummaryHeaderBinding includeSummaryHeader,
      LayoutToolbarBinding includeToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWriteReview = btnWriteReview;
    this.includeSummaryHeader = includeSummaryHeader;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Wraps a view tree already inflated from this layout. The cast in the two-argument form relies
   * on this layout id selecting a binding of this type.
   */
  public static ActivityDramaReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the new tree, and attachToRoot true also adds the tree to
   * root.
   */
  @NonNull
  public static ActivityDramaReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaReviewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDramaReviewListBinding)bind(component, view, R.layout.activity_drama_review_list);
  }

  @Deprecated
  @NonNull
  public static ActivityDramaReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDramaReviewListBinding)inflateInternal(inflater, R.layout.activity_drama_review_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ params have nothing to resolve against, and the tree stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityDramaReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDramaReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDramaReviewListBinding)inflateInternal(inflater, R.layout.activity_drama_review_list, null, false, component);
  }
}
