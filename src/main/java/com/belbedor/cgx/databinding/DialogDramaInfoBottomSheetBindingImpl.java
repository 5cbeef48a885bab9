/*
 * Finds the views of the drama info bottom sheet and passes them to the parent binding. A static
 * table maps 19 view ids to slots 1 through 19, and mapBindings fills a 20-slot array with the
 * root in slot 0. The constructor then passes each slot to the parent in the order it expects.
 * There are no variables, expressions or observed fields, so the single dirty bit only records
 * that a rebind was requested, and executeBindings only clears it.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDramaInfoBottomSheetBindingImpl extends DialogDramaInfoBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is no include table.
        sIncludes = null;
        // Every slot number must stay below the 20 given to mapBindings. Adding a view means a new
        // slot, a larger count and a new constructor argument, in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbedor.cgx.R.id.v_drag_handle, 1);
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_header, 2);
        sViewsWithIds.put(com.belbedor.cgx.R.id.iv_poster, 3);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_drama_title, 4);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_drama_status, 5);
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_tab_bar, 6);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_tab_intro, 7);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_tab_episodes, 8);
        sViewsWithIds.put(com.belbedor.cgx.R.id.fl_content_container, 9);
        sViewsWithIds.put(com.belbedor.cgx.R.id.nsv_intro, 10);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_synopsis, 11);
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_tags, 12);
        sViewsWithIds.put(com.belbedor.cgx.R.id.drama_recommend_view, 13);
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_episodes_content, 14);
        sViewsWithIds.put(com.belbedor.cgx.R.id.ll_range_selector, 15);
        sViewsWithIds.put(com.belbedor.cgx.R.id.rv_episode_grid, 16);
        sViewsWithIds.put(com.belbedor.cgx.R.id.rl_favorite_btn, 17);
        sViewsWithIds.put(com.belbedor.cgx.R.id.fl_favorite_btn, 18);
        sViewsWithIds.put(com.belbedor.cgx.R.id.tv_favorite_text, 19);
    }

    public DialogDramaInfoBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots is the root in slot 0 plus the 19 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogDramaInfoBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The order follows the parent's alphabetical parameters:
        // for example, bindings[13], the slot given to drama_recommend_view, comes first because
        // dramaRecommendView sorts first.
        super(bindingComponent, root, 0
            , (com.belbedor.cgx.ui.main.view.DramaRecommendView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (com.noober.background.view.BLRelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clears the binding marker tag that the root view carries after mapping.
        this.flBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag. Setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // This layout declares no variables, yet every variable id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of the execution, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
