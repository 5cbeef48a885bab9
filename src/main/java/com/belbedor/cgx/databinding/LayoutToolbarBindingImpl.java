/*
 * Generated data binding for the shared toolbar layout. mapBindings collects the root and six
 * marked views into a 7-slot array, and the private constructor casts them for the superclass. The
 * layout has no variables, so the dirty flag only records that a rebind is pending.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbedor.cgx.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor. Slot 0 is the root
        // FrameLayout; the ConstraintLayout inside it is passed to the superclass as toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.public_iv_back, 1);
        sViewsWithIds.put(R.id.public_tv_title, 2);
        sViewsWithIds.put(R.id.public_tv_right_btn, 3);
        sViewsWithIds.put(R.id.public_iv_right_btn_one, 4);
        sViewsWithIds.put(R.id.public_iv_right_btn_two, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in alphabetical order of the id names, not slot order; for example,
        // public_iv_right_btn_one (slot 4) comes second. The leading 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The root's layout tag is cleared only after mapping; setRootTag then stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run by now. This call leaves only bit 0x1 set
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock as invalidateAll and executeBindings guards this read. It therefore
        // reports true from construction until a rebind has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, yet every variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a rebind only resets the flag to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
