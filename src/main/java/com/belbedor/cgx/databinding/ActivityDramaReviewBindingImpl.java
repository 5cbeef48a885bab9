/*
 * Binds activity_drama_review, which has no expressions of its own but owns the binding of an
 * included toolbar. Each binding step is forwarded to that child. invalidateAll invalidates it,
 * hasPendingBindings checks it, executeBindings runs it after clearing the parent's flag, and
 * setLifecycleOwner passes the owner on.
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

public class ActivityDramaReviewBindingImpl extends ActivityDramaReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. The rule says the root in slot 0 holds an include tagged
        // layout_toolbar, whose binding is built from R.layout.layout_toolbar and placed in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // The remaining ids take slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rating_label, 2);
        sViewsWithIds.put(R.id.mrb_rating, 3);
        sViewsWithIds.put(R.id.et_review_content, 4);
        sViewsWithIds.put(R.id.ll_char_count_container, 5);
        sViewsWithIds.put(R.id.tv_char_count, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDramaReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDramaReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] holds a binding object, not a view, so it is cast to LayoutToolbarBinding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Makes this the toolbar binding's container, so the child's rebind requests are passed up
        // to this binding instead of being scheduled on their own.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before this binding's rebind is requested, so the single
        // scheduled pass finds both of them dirty.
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
        // The parent still counts as pending while the toolbar does, even when its own flag is 0.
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
        // The toolbar follows the same lifecycle owner as this binding.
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
        // Runs the toolbar's binding pass within this one, after this binding's flag has been
        // cleared.
        executeBindingsOn(includeToolbar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
