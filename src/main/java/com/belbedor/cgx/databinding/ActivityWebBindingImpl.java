/*
 * Ties the web activity layout to its views and to the included toolbar binding. The constructor
 * walks the inflated view tree once with mapBindings, passes the views it finds to the parent
 * constructor, and then schedules a first rebind. This layout has no variables of its own. Its
 * only tracked state is the included toolbar binding, so invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to that child. Dirty bits are only read and
 * written inside synchronized(this).
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has room for three binding slots. The include "layout_toolbar" is listed under
        // slot 0, the root, and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.belbedor.cgx.R.layout.layout_toolbar});
        // The view with id web has no expression, but it is still recorded so that mapBindings
        // stores it in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.web, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root LinearLayout, slot 1 is the toolbar
        // binding and slot 2 is the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for observing the included toolbar binding,
        // which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (com.just.agentweb.AgentWebView) bindings[2]
            );
        // Registers the toolbar binding as a child so that this binding can drive its execution.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag left on the root view once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the general rebind bit. The toolbar has its own flags and is
                // invalidated separately just below.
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
        // Pending work inside the included toolbar counts as pending work here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, yet every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Only fieldId 0, a change to the toolbar binding as a whole, sets flag 0 and returns true.
     * Any other field id is ignored and returns false.
     */
    private boolean onChangeIncludeToolbar(com.belbedor.cgx.databinding.LayoutToolbarBinding IncludeToolbar, int fieldId) {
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
            // The flags are cleared before the child runs, so a change that arrives during
            // execution sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included toolbar.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
