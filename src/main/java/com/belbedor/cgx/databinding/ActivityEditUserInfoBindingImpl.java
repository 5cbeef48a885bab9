/*
 * Concrete binding for activity_edit_user_info. mapBindings walks the tree into a seventeen-slot
 * array: slot 0 is the root LinearLayout, slot 1 the included toolbar, and slots 2 to 16 the views
 * with ids. The private constructor passes those slots to the superclass fields. No expressions
 * are bound here, so invalidation, pending checks, lifecycle owner and execution only manage the
 * toolbar's binding. mDirtyFlags, read and written under the instance lock, uses 0x1 for a toolbar
 * change and 0x2 for a full invalidation.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: one root, one include and fifteen views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar include sits under slot 0 and takes slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.belbedor.cgx.R.layout.layout_toolbar});
        // Each id maps to the slot the constructor reads. Changing a number here without changing
        // the matching cast hands a view to the wrong field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.cl_avatar, 2);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_avatar, 3);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_avatar_hint, 4);
        sViewsWithIds.put(com.belbedor.cgx.R.id.cl_nickname, 5);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_nickname_label, 6);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_nickname_value, 7);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_nickname_arrow, 8);
        sViewsWithIds.put(com.belbedor.cgx.R.id.cl_gender, 9);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_gender_label, 10);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_gender_value, 11);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_gender_arrow, 12);
        sViewsWithIds.put(com.belbedor.cgx.R.id.cl_invite_code, 13);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_invite_code_label, 14);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_invite_code, 15);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_copy_invite, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, the toolbar binding, handled as id 0 in
        // onFieldChange. The casts reorder slots into the superclass's alphabetical parameter
        // order, so clGender comes from slot 9 and clInviteCode from slot 13.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (com.noober.background.view.BLConstraintLayout) bindings[9]
            , (com.noober.background.view.BLConstraintLayout) bindings[13]
            , (com.noober.background.view.BLConstraintLayout) bindings[5]
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping a pending 0x1, because the toolbar is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has any bit set or the toolbar still has work. The lock covers
        // only mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.belbedor.cgx.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 marks a change of the whole included binding
    private boolean onChangeIncludeToolbar(com.belbedor.cgx.databinding.LayoutToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // From 0 this leaves 0x1. The true result lets the base schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags clear before the toolbar runs, so a change during execution sets a new bit
            // rather than being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
