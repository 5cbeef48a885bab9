/*
 * Generated data binding for the left drawer layout. The public constructor has mapBindings walk
 * the inflated tree once into a 15-slot array, and the private constructor casts each slot and
 * hands the views to the superclass. The layout declares no variables, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbedor.cgx.R;

public class LayoutDrawerLeftBindingImpl extends LayoutDrawerLeftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the 14 ids take slots 1 to 14, which is why the
        // constructor asks mapBindings for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_login_hint, 3);
        sViewsWithIds.put(R.id.ll_message_header, 4);
        sViewsWithIds.put(R.id.tv_more, 5);
        sViewsWithIds.put(R.id.ll_message_section, 6);
        sViewsWithIds.put(R.id.tv_no_message, 7);
        sViewsWithIds.put(R.id.ll_history_card, 8);
        sViewsWithIds.put(R.id.ll_history_container, 9);
        sViewsWithIds.put(R.id.tv_no_history, 10);
        sViewsWithIds.put(R.id.ll_functions_card, 11);
        sViewsWithIds.put(R.id.ll_favorites_row, 12);
        sViewsWithIds.put(R.id.ll_likes_row, 13);
        sViewsWithIds.put(R.id.iv_like_badge, 14);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;

    public LayoutDrawerLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutDrawerLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the id names rather than slot order; for
        // example, ll_likes_row (slot 13) is seventh. A new id must be added both to the map and
        // at its alphabetical place here, with the matching index. The 0 is the count of observed
        // fields, which fits onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (com.noober.background.view.BLRelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The root ScrollView lands in slot 0. Its layout tag is cleared once mapping has read it,
        // and setRootTag then stores this binding on the root.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Java runs the all-ones initializer of mDirtyFlags after super returns. This call narrows
        // the flags to the bit 0x1 and schedules the first rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a rebind only zeroes the flags. It does so under the lock that
        // hasPendingBindings also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
