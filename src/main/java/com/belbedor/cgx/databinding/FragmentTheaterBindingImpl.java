/*
 * Concrete binding for fragment_theater. It fills the parent's nine view fields from one pass of
 * mapBindings over the root and keeps a dirty flag. Construction maps the tree, stores the binding
 * on the root view and then calls invalidateAll, which schedules a rebind. Because there are no
 * variables or observed fields, that rebind ends in executeBindings, which only clears the flag.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentTheaterBindingImpl extends FragmentTheaterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot numbers 1 to 9 per id; slot 0 is the root, giving the 10-slot array requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_search, 1);
        sViewsWithIds.put(R.id.iv_search_icon, 2);
        sViewsWithIds.put(R.id.tv_search_hint, 3);
        sViewsWithIds.put(R.id.tv_search_btn, 4);
        sViewsWithIds.put(R.id.ll_tabs, 5);
        sViewsWithIds.put(R.id.ll_filter, 6);
        sViewsWithIds.put(R.id.ll_new_drama, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    /**
     * Every bit set at first; only whether it is zero matters, so the later value of 1 keeps the
     * same meaning.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final BLLinearLayout mboundView0;

    public FragmentTheaterBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentTheaterBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are chosen by sViewsWithIds, so the order differs from the parameters: for
        // example, llFilter takes slot 6 and recyclerView takes slot 9.
        super(bindingComponent, root, 0,
                (BLConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (BLLinearLayout) bindings[6],
                (BLLinearLayout) bindings[7],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[9],
                (SmartRefreshLayout) bindings[8],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        // The root is cast to BLLinearLayout, so inflating this binding over a layout whose root
        // has another type fails here.
        mboundView0 = (BLLinearLayout) bindings[0];
        mboundView0.setTag(null);

        // Stores the binding on the root so later lookups on that view reuse this instance.
        setRootTag(root);
        // Runs last, once all fields exist, since the rebind it requests calls back into this
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings, which read or clear the
        // same flag.
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, because no variable field exists
        // here.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the parent, nothing is observed, so this always declines a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is touched; the pending state simply resets until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
