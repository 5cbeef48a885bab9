/*
 * Binds activity_drama_detail_page, which has no bound expressions. The constructor maps the view
 * tree into 21 slots, passes the views to the base class by slot and marks the binding dirty. A
 * binding pass then only clears that flag: executeBindings writes nothing to the views, and
 * onFieldChange ignores every change. mDirtyFlags, read and written while synchronized on this, is
 * the only state shared by invalidateAll, hasPendingBindings and executeBindings.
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

public class ActivityDramaDetailPageBindingImpl extends ActivityDramaDetailPageBinding {

    /**
     * Null, so mapBindings resolves only the root and the ids listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // fill slots 1 to 20 and the length passed to mapBindings is 21. For example, R.id.iv_back
        // goes to slot 2, which the private constructor casts to AppCompatImageView and passes as
        // ivBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar_spacer, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.iv_poster, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.ll_tag_pills, 7);
        sViewsWithIds.put(R.id.tv_synopsis, 8);
        sViewsWithIds.put(R.id.tv_cast, 9);
        sViewsWithIds.put(R.id.ll_rating_area, 10);
        sViewsWithIds.put(R.id.tv_watch_prompt, 11);
        sViewsWithIds.put(R.id.mrb_rating, 12);
        sViewsWithIds.put(R.id.tv_review_header, 13);
        sViewsWithIds.put(R.id.tv_all_reviews, 14);
        sViewsWithIds.put(R.id.rv_reviews, 15);
        sViewsWithIds.put(R.id.drama_recommend_view, 16);
        sViewsWithIds.put(R.id.fl_favorite_btn, 17);
        sViewsWithIds.put(R.id.tv_favorite_text, 18);
        sViewsWithIds.put(R.id.fl_watch_btn, 19);
        sViewsWithIds.put(R.id.tv_watch_text, 20);
    }

    /**
     * Root LinearLayout, kept only so its tag can be cleared. No public field exposes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDramaDetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled array, and the private
        // constructor takes its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityDramaDetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. bindings[16] comes
        // first and becomes dramaRecommendView.
        super(bindingComponent, root, 0
            , (com.belbedor.cgx.ui.main.view.DramaRecommendView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later binding pass instead of running one now, so several invalidations made
        // before that pass are handled by a single pass.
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
        // Accepts any id and value, stores nothing, and returns true every time.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones value is assigned after super returns and before the constructor body runs, so
     * the binding counts as pending until invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
