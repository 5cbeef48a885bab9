/*
 * Builds the report bottom-sheet binding. The inflated tree is walked once into an eleven-slot
 * array, the root LinearLayout is kept privately, and the ten mapped views go to the base
 * constructor in its field order. The layout has no variables or expressions. The lock-guarded
 * mDirtyFlags therefore only marks a pending pass: invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it.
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

public class DialogReportBottomSheetBindingImpl extends DialogReportBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 10 in layout order. For example, iv_report_back is 1,
        // tv_report_submit is 2 and rv_report_images is 10.
        sViewsWithIds.put(R.id.iv_report_back, 1);
        sViewsWithIds.put(R.id.tv_report_submit, 2);
        sViewsWithIds.put(R.id.rv_report_types, 3);
        sViewsWithIds.put(R.id.et_report_description, 4);
        sViewsWithIds.put(R.id.tv_report_contact_label, 5);
        sViewsWithIds.put(R.id.et_report_contact, 6);
        sViewsWithIds.put(R.id.tv_report_material_label, 7);
        sViewsWithIds.put(R.id.tv_image_count, 8);
        sViewsWithIds.put(R.id.tv_report_material_hint, 9);
        sViewsWithIds.put(R.id.rv_report_images, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogReportBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogReportBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id, not by position. For example, etReportContact, the
        // first parameter, reads slot 6, and tvReportSubmit, the last, reads slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag, so the root ends up carrying this binding
        // instead of the tag it had.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id returns true and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change, because nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones before the constructor body runs, then overwritten with 0x1 by
     * invalidateAll. Only zero means nothing is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
