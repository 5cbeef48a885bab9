/*
 * Concrete binding for the theater filter layout. mapBindings fills a five-slot array: slot 0
 * holds the LinearLayout root, slot 1 the included toolbar binding, and slots 2 to 4 the filter
 * container, refresh layout and list. The constructor unpacks these into the base fields, links
 * the toolbar, tags the root and marks itself dirty. Invalidation, pending checks, the lifecycle
 * owner and execution are passed on to the toolbar binding, and the only local state is a dirty
 * flag.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belbedor.cgx.R;

public class ActivityTheaterFilterBindingImpl extends ActivityTheaterFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the toolbar include, the filter container, the refresh layout and
        // the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include under view 0 is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The filter container goes to slot 2, the refresh layout to 3 and the list to 4.
        sViewsWithIds.put(R.id.ll_filter_container, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTheaterFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTheaterFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes views sorted by field name, so slot 4 (recyclerView) is passed before
        // slot 3 (refreshLayout); swapping these two casts would throw ClassCastException at
        // runtime.
        super(bindingComponent, root, 1
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Links the toolbar binding to this parent binding before the first invalidation.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar as well keeps a full refresh covering the included layout.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the toolbar still has bindings to run.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the same lifecycle owner.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Executes the toolbar's own pending bindings after the local flag is cleared.
        executeBindingsOn(includeToolbar);
    }

    /**
     * All bits stay set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
