/*
 * Concrete binding for fragment_mine_sub_tab. The root needs no id because it always takes slot 0,
 * so the table lists only rv_grid at slot 1, and the array length is 2. The constructor casts slot
 * 0 to refreshLayout and slot 1 to rvGrid. Dirty tracking works as in FragmentMineBindingImpl,
 * with no variables or observed fields.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

public class FragmentMineSubTabBindingImpl extends FragmentMineSubTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_grid, 1);
    }

    public FragmentMineSubTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 2 covers slot 0 for the root and slot 1 for rv_grid; a new id at slot 2 would
        // need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMineSubTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // refreshLayout is the root, so this clears the root's plain layout marker tag before
        // setRootTag stores the binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding marked pending until executeBindings clears the flag.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because no expression in this layout updates a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
