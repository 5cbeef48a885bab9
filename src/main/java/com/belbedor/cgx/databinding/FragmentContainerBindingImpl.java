/*
 * Concrete binding for fragment_container, where the root FrameLayout is the only bound view.
 * mapBindings fills a one-slot array whose slot 0 becomes flContainer, and no id table is needed.
 * The layout has no variables, so binding execution only clears mDirtyFlags, which invalidateAll
 * sets and hasPendingBindings reads under the object lock.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Null because the only captured view is the root at slot 0, and the root needs no id-to-slot
    // lookup.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public FragmentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, for the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // The root is itself the public field, so its layout tag is cleared through flContainer rather
    // than through a separate mboundView0 field.
    this.flContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit is enough with no variables; requestRebind then schedules
        // executeBindings.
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
    // Accepts any variable id without storing it, as the layout declares none.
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
      // Nothing is bound, so executing only resets the dirty state that hasPendingBindings
      // reports.
      mDirtyFlags = 0;
    }
  }
}
