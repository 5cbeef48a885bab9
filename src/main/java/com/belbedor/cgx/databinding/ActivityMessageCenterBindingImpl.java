/*
 * Gives the message-center screen typed access to its views. A static table puts the included
 * toolbar layout in slot 1 and seven id-bearing views in slots 2 through 8. The constructor has
 * mapBindings fill a nine-slot array from the root and hands the slots to the superclass. The
 * toolbar's binding is watched as local field 0, so changes inside it mark this binding dirty. One
 * long of dirty flags, guarded by synchronized(this), records pending work: invalidateAll sets it,
 * and executeBindings clears it and then runs the toolbar's bindings.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the slot count passed to mapBindings. setIncludes on index 0 says the root
        // view, slot 0, holds the layout_toolbar include, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.belbedor.cgx.R.layout.layout_toolbar});
        // Views that only carry ids still get slots, so the superclass can expose them. Indices 2
        // to 8 must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_tab_bar, 2);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_tab_all, 3);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_tab_system, 4);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_tab_comment, 5);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_tab_like, 6);
        sViewsWithIds.put(com.belbedor.cgx.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.belbedor.cgx.R.id.rv_messages, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires this(...) to be the first statement, so the mapped array is built inline
        // as an argument rather than in a local.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the toolbar alone. Arguments follow the
        // superclass parameter order, not slot order; for example slot 7, the refresh layout, is
        // passed before slot 3, the first tab.
        super(bindingComponent, root, 1
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[4]
            );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, because it touches includeToolbar and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any earlier toolbar flag is replaced by flag 1,
                // which stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending while the toolbar itself is dirty, even when this binding's own
        // flags are zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is forwarded the same owner so its observers follow this screen's lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.belbedor.cgx.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.belbedor.cgx.databinding.LayoutToolbarBinding IncludeToolbar, int fieldId) {
        // 0: every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 marks the toolbar as changed. Returning true tells the base class a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the toolbar executes. A change that
            // arrives during executeBindingsOn therefore sets a fresh flag and is not lost.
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
