/*
 * Concrete binding for activity_drama_review_list. A static table maps the root's two included
 * layouts and three views with ids to slots in a six-entry array; mapBindings fills that array by
 * walking the view tree, and the private constructor hands it to the superclass fields. No
 * expressions are bound here, so the work is bookkeeping for the two included bindings:
 * invalidation, pending checks, lifecycle owner and execution are each forwarded to the toolbar
 * and summary header. mDirtyFlags is read and written under the instance lock.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDramaReviewListBindingImpl extends ActivityDramaReviewListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 and 2 are the included layouts inside it, and 3
        // to 5 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 says the includes sit directly under the root view. Names, slots and layout ids
        // line up by position, so layout_toolbar goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "item_drama_review_summary_header"},
            new int[] {1, 2},
            new int[] {com.belbedor.cgx.R.layout.layout_toolbar, com.belbedor.cgx.R.layout.item_drama_review_summary_header});
        // Maps each view id to the slot the constructor reads. Changing a number here without
        // changing the matching cast hands a view to the wrong field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.belbedor.cgx.R.id.recycler_view, 4);
        sViewsWithIds.put(com.belbedor.cgx.R.id.btn_write_review, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDramaReviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDramaReviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one per included binding, matching the ids
        // handled in onFieldChange. Each cast reads the slot assigned in the static tables.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.belbedor.cgx.databinding.ItemDramaReviewSummaryHeaderBinding) bindings[2]
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Links each included binding to this one as its container.
        setContainedBinding(this.includeSummaryHeader);
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root LinearLayout; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright rather than OR-ing it, which drops any pending 0x1 or 0x2,
                // because both includes are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeSummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include has any. The lock covers only
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the summary header and 1 is the toolbar; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSummaryHeader((com.belbedor.cgx.databinding.ItemDramaReviewSummaryHeaderBinding) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.belbedor.cgx.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 marks a change of the whole included binding
    private boolean onChangeIncludeSummaryHeader(com.belbedor.cgx.databinding.ItemDramaReviewSummaryHeaderBinding IncludeSummaryHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, with the flags at 0 a header change leaves 0x1. Returning true
                    // lets the base schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.belbedor.cgx.databinding.LayoutToolbarBinding IncludeToolbar, int fieldId) {
        // A toolbar change sets 0x2 the same way, so both includes changing gives 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits before the includes run, so a change arriving during execution sets
            // a fresh bit rather than being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSummaryHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSummaryHeader
        flag 1 (0x2L): includeToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
