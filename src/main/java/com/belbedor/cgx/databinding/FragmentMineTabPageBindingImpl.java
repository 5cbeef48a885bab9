/*
 * Maps the views of fragment_mine_tab_page into the parent's fields and keeps a dirty flag, but
 * binds no variables. The public constructor walks the root once with mapBindings into a
 * seven-slot array. The private constructor casts those slots into the parent's fields, then
 * invalidateAll marks the binding dirty and schedules a rebind. executeBindings only clears that
 * flag, so this class never changes any view state.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

public class FragmentMineTabPageBindingImpl extends FragmentMineTabPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot in the bindings array; slot 0 is kept for the root, which is why
     * the constructor asks for 7 slots for six ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_sub_tab_bar, 1);
        sViewsWithIds.put(R.id.tv_pill_all, 2);
        sViewsWithIds.put(R.id.tv_pill_completed, 3);
        sViewsWithIds.put(R.id.tv_pill_uncompleted, 4);
        sViewsWithIds.put(R.id.vp_sub_content, 5);
        sViewsWithIds.put(R.id.fl_simple_content, 6);
    }

    /**
     * Starts at -1 so every bit reads as dirty; only zero versus non-zero is ever checked, so
     * invalidateAll's value of 1 has the same effect.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMineTabPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMineTabPageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots follow sViewsWithIds, not parameter order: flSimpleContent is the first argument
        // but comes from slot 6.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[6],
                (LinearLayout) bindings[1],
                (BLTextView) bindings[2],
                (BLTextView) bindings[3],
                (BLTextView) bindings[4],
                (ViewPager2) bindings[5]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        // Stores this binding on the root view so that later lookups on that view find this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Has to come after every field is set, because the rebind it schedules ends in
        // executeBindings on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings and hasPendingBindings touch the same flag, possibly from
        // another thread.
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
        // Accepts any id and value, stores nothing and still reports true; the class keeps no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so nothing is observed and no change ever
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // After this, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
