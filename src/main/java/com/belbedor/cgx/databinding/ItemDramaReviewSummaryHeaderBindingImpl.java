/*
 * Concrete binding for item_drama_review_summary_header. mapBindings fills a nine-slot array, with
 * slot 0 for the root and slots 1 to 8 for the views listed in sViewsWithIds. The private
 * constructor casts those slots into the parent's fields. A dirty flag is set by invalidateAll and
 * cleared by executeBindings, and since no variables are bound, the rebind only resets that flag.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.belbedor.cgx.R;
import com.noober.background.view.BLRelativeLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ItemDramaReviewSummaryHeaderBindingImpl extends ItemDramaReviewSummaryHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Eight ids take slots 1 to 8, so with the root in slot 0, 9 slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_score_area, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.tv_score_unit, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.ll_rating_area, 5);
        sViewsWithIds.put(R.id.tv_rating_status, 6);
        sViewsWithIds.put(R.id.ll_stars, 7);
        sViewsWithIds.put(R.id.mrb_stars, 8);
    }

    /**
     * All bits are set at first; only zero versus non-zero is checked later.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root is only held here; the parent exposes no field for it.
     */
    @NonNull
    private final BLRelativeLayout mboundView0;

    public ItemDramaReviewSummaryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemDramaReviewSummaryHeaderBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are taken out of order to match the parameters: llRatingArea is slot 5,
        // llScoreArea is slot 1 and vDivider is slot 4.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[7],
                (MaterialRatingBar) bindings[8],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (View) bindings[4]);
        // Casting slot 0 to BLRelativeLayout means the layout root must be of that type, or
        // construction fails.
        mboundView0 = (BLRelativeLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        // Must follow the field assignments, since the scheduled rebind calls executeBindings on
        // this object.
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
        // Reports true for any id without keeping the value, as there are no variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with 0 local fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the pending state; the views keep whatever values their callers set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
