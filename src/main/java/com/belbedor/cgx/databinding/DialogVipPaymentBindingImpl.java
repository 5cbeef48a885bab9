/*
 * Concrete binding for dialog_vip_payment. The public constructor walks the inflated tree once
 * through mapBindings into a 12-slot array, with slot 0 the root and slots 1 to 11 fixed by
 * sViewsWithIds. The private constructor then hands those slots to the parent's fields. No
 * variables or expressions are bound, so setVariable, onFieldChange and executeBindings do no view
 * work, and the only mutable state is mDirtyFlags. invalidateAll sets that flag and
 * executeBindings clears it, both under the object's lock.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;

public class DialogVipPaymentBindingImpl extends DialogVipPaymentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots must stay distinct and below the
    // count 12 passed to mapBindings, or one view would overwrite another or fall outside the
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.ll_package_info, 2);
    sViewsWithIds.put(R.id.tv_package_name, 3);
    sViewsWithIds.put(R.id.tv_package_price_symbol, 4);
    sViewsWithIds.put(R.id.tv_package_price, 5);
    sViewsWithIds.put(R.id.tv_payment_subtitle, 6);
    sViewsWithIds.put(R.id.ll_alipay, 7);
    sViewsWithIds.put(R.id.iv_alipay_check, 8);
    sViewsWithIds.put(R.id.ll_wechat, 9);
    sViewsWithIds.put(R.id.iv_wechat_check, 10);
    sViewsWithIds.put(R.id.tv_confirm_pay, 11);
  }

  /**
   * Starting at -1 (all bits set) makes the binding report pending work even before the
   * constructor's invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final BLConstraintLayout mboundView0;

  public DialogVipPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots are the root at index 0 plus the eleven id-mapped views at 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogVipPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables are watched, which is why onFieldChange can
    // only return false. Each index matches sViewsWithIds; for example, R.id.iv_alipay_check was
    // put at 8, so bindings[8] becomes ivAlipayCheck.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (com.noober.background.view.BLTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
    // Clears the tag the layout used so mapBindings could locate the root; setRootTag then stores
    // this binding on root, and bind() later retrieves it from there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, because there are no variables that would need bits of their
        // own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This stays true from construction until executeBindings runs and clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted and nothing is stored, since the layout declares
    // no variables.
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
      // With no expressions to evaluate, executing the bindings amounts to clearing the dirty
      // flag.
      mDirtyFlags = 0;
    }
  }
}
