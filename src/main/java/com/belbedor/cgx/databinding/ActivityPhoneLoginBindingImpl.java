/*
 * Maps the phone-login layout onto its binding. There is no include, and 22 ids take slots 1 to
 * 22, so mapBindings returns 23 slots with the root ConstraintLayout in slot 0. The private
 * constructor casts each slot to its view type and passes them in the superclass order. The layout
 * has no variables and no observed fields. So the dirty flags only record that a first bind is
 * due, and executeBindings just clears them.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings that no nested layout bindings need creating.
        sIncludes = null;
        // Each id is paired with its fixed slot. A new id-bearing view needs the next free index,
        // the count in the public constructor raised to match, and a cast added below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_back, 1);
        sViewsWithIds.put(com.belbedor.cgx.R.id.group_phone_input, 2);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_title_login, 3);
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_country_code, 4);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_country_code, 5);
        sViewsWithIds.put(com.belbedor.cgx.R.id.et_phone, 6);
        sViewsWithIds.put(com.belbedor.cgx.R.id.v_separator, 7);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_get_code, 8);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_agreement_check, 9);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_agreement, 10);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_logo_bottom, 11);
        sViewsWithIds.put(com.belbedor.cgx.R.id.group_verify_code, 12);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_title_verify, 13);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_phone_hint_code, 14);
        sViewsWithIds.put(com.belbedor.cgx.R.id.v_separator_code, 15);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_countdown, 16);
        sViewsWithIds.put(com.belbedor.cgx.R.id.et_code_1, 17);
        sViewsWithIds.put(com.belbedor.cgx.R.id.et_code_2, 18);
        sViewsWithIds.put(com.belbedor.cgx.R.id.et_code_3, 19);
        sViewsWithIds.put(com.belbedor.cgx.R.id.et_code_4, 20);
        sViewsWithIds.put(com.belbedor.cgx.R.id.et_code_5, 21);
        sViewsWithIds.put(com.belbedor.cgx.R.id.et_code_6, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is slot 0 for the root plus slots 1 to 22 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Because the arguments follow field order, slots 17 to 22, the code
        // boxes, come first, and slot 1, the back icon, is the eleventh argument.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLEditText) bindings[17]
            , (com.noober.background.view.BLEditText) bindings[18]
            , (com.noober.background.view.BLEditText) bindings[19]
            , (com.noober.background.view.BLEditText) bindings[20]
            , (com.noober.background.view.BLEditText) bindings[21]
            , (com.noober.background.view.BLEditText) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // With no included bindings, this flag is the only source of pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so nothing is stored for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is ignored and causes no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags is all a rebind does, which
            // makes hasPendingBindings false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
