/*
 * Finds the views of the drama share dialog and passes them to the parent binding. Eight ids are
 * mapped to slots 1 through 8, mapBindings fills a 9-slot array with the root in slot 0, and the
 * constructor casts each slot to the type the parent expects. With no variables or observed
 * fields, the one dirty bit only marks a requested rebind, and executeBindings clears it.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDramaShareBindingImpl extends DialogDramaShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is no include table.
        sIncludes = null;
        // Slot numbers must stay below the 9 passed to mapBindings. Each container and its icon
        // take neighboring slots, such as 3 and 4 for the first pair.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_share_panel, 1);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_share_title, 2);
        sViewsWithIds.put(com.belbedor.cgx.R.id.fl_share_wechat, 3);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_share_wechat, 4);
        sViewsWithIds.put(com.belbedor.cgx.R.id.fl_share_moments, 5);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_share_moments, 6);
        sViewsWithIds.put(com.belbedor.cgx.R.id.fl_share_poster, 7);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_share_poster, 8);
    }

    public DialogDramaShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots is the root plus the 8 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogDramaShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is alphabetical by field: for example, flShareMoments, the second argument,
        // takes bindings[5], which is the slot of fl_share_moments.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding marker tag on the root once its views have been mapped.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1L. It keeps hasPendingBindings true until executeBindings runs.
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
        // Accepts any variable id even though the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so clearing the flag is the only work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
