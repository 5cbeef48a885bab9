/*
 * Concrete binding for fragment_drama_player. mapBindings fills a 7-slot array: slot 0 holds the
 * root FrameLayout, which is kept privately, and slots 1 to 6 hold the id-mapped views passed up
 * to the parent's public fields. No variables are declared, so binding work reduces to setting and
 * clearing mDirtyFlags under the object lock.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

public class FragmentDramaPlayerBindingImpl extends FragmentDramaPlayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Slot numbers 1 to 6 must stay distinct and below the count 7 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aui_video_list_view, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.iv_left_drawer, 3);
    sViewsWithIds.put(R.id.iv_search, 4);
    sViewsWithIds.put(R.id.ll_error_retry, 5);
    sViewsWithIds.put(R.id.tv_error_retry, 6);
  }

  /**
   * All bits set at first, so pending bindings are reported before invalidateAll narrows the flags
   * to 0x1.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentDramaPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the root slot plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDramaPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow sViewsWithIds, not parameter order; for example, toolbar is slot 2 but is the
    // fifth view argument, and llErrorRetry is slot 5 but the fourth.
    super(bindingComponent, root, 0
        , (com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AUIVideoStandardListView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag used during mapping before setRootTag attaches this binding to
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag bit is used, since there are no variables to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id while storing nothing, as the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so executing only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
}
