/*
 * Concrete binding for activity_about. Static tables place the toolbar include at slot 1 inside
 * root slot 0 and ten id-mapped views at slots 2 to 11. mapBindings fills a 12-slot array, and the
 * private constructor unpacks it by index into the superclass fields. mDirtyFlags drives
 * rebinding: 0x1 marks a toolbar field change and 0x2 is set by invalidateAll. executeBindings
 * clears the flags and forwards to the toolbar. Because no variables are declared, the only
 * binding work is keeping the nested toolbar current.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

/**
 * Binding implementation for the About page.
 */
public class ActivityAboutBindingImpl extends com.belbedor.cgx.databinding.ActivityAboutBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: the root at 0, the toolbar include at 1, and the ten id-mapped
        // views at 2 through 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include lives in root slot 0, and its binding is stored in slot 1, matched by layout
        // name and resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.belbedor.cgx.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_version, 2);
        sViewsWithIds.put(com.belbedor.cgx.R.id.cl_update_version, 3);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_update_version, 4);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_update_version_tips, 5);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_update_arrow, 6);
        sViewsWithIds.put(com.belbedor.cgx.R.id.cl_cancel_account, 7);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_cancel_account, 8);
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_agreements, 9);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_user_agreement, 10);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_privacy_policy, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-element array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, cl_cancel_account was put at 7, so
        // bindings[7] becomes clCancelAccount, the first view argument. The leading 1 is the
        // observed-field count.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLConstraintLayout) bindings[7]
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registers the toolbar so its change notices reach onFieldChange as local field 0.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that inflation left on the root LinearLayout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later bind calls for the same view return it
        // instead of building another.
        setRootTag(root);
        // Leaves the binding dirty so that a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed, so a pending 0x1 is replaced; 0x2 alone
                // is nonzero and still counts as pending.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then the toolbar's, so pending work in either one
            // yields true.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local id falls through to false, which requests no rebind.
                return onChangeIncludeToolbar((com.belbedor.cgx.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.belbedor.cgx.databinding.LayoutToolbarBinding IncludeToolbar, int fieldId) {
        // fieldId 0 is the all-fields notice; only it sets 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs, so a change raised during
            // that call sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
    flag mapping end*/
}
