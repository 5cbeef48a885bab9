/*
 * Concrete binding for fragment_web that maps the root into a two-slot array, with slot 0 for the
 * root and slot 1 for the web view. It keeps a dirty flag that invalidateAll sets and
 * executeBindings clears. No variables or observed fields exist, so a rebind changes nothing on
 * screen.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belbedor.cgx.R;
import com.just.agentweb.AgentWebView;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * One id gets slot 1, which is why mapBindings is asked for 2 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web, 1);
    }

    /**
     * Starts with all bits set; it is only ever compared with zero.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields means the base class observes nothing for this binding.
        super(bindingComponent, root, 0,
                (AgentWebView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        // Called after the fields are set, because the rebind it schedules runs executeBindings on
        // this instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any variable id is accepted and dropped, because the class has no variable to hold.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings turns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
