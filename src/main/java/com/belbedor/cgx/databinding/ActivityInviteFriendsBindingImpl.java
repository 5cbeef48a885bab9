/*
 * Wires the views of the invite friends screen into its binding. A 24-slot mapped array holds the
 * root, the included toolbar's binding and 22 views found by id, and the constructor passes them
 * to the superclass. The binding has no expressions of its own, so a binding pass only clears a
 * dirty flag. Invalidation, pending checks, execution and the lifecycle owner are all forwarded to
 * the toolbar binding.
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

public class ActivityInviteFriendsBindingImpl extends ActivityInviteFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar binding built from R.layout.layout_toolbar, and
        // slots 2 to 23 come from sViewsWithIds, which makes 24. This count must match the one
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each id maps to a fixed slot. For example, R.id.btn_invite_now goes to slot 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hero, 2);
        sViewsWithIds.put(R.id.tv_tagline, 3);
        sViewsWithIds.put(R.id.layout_plan_a, 4);
        sViewsWithIds.put(R.id.image_view2, 5);
        sViewsWithIds.put(R.id.tv_plan_a_title, 6);
        sViewsWithIds.put(R.id.iv_card_inner, 7);
        sViewsWithIds.put(R.id.layout_plan_b, 8);
        sViewsWithIds.put(R.id.image_view3, 9);
        sViewsWithIds.put(R.id.tv_plan_b_title, 10);
        sViewsWithIds.put(R.id.tv_plan_b_desc, 11);
        sViewsWithIds.put(R.id.fl_progress_section, 12);
        sViewsWithIds.put(R.id.fl_progress_track, 13);
        sViewsWithIds.put(R.id.v_progress_track, 14);
        sViewsWithIds.put(R.id.v_progress_fill, 15);
        sViewsWithIds.put(R.id.iv_completion_badge, 16);
        sViewsWithIds.put(R.id.ll_steps, 17);
        sViewsWithIds.put(R.id.iv_step1_icon, 18);
        sViewsWithIds.put(R.id.iv_step2_icon, 19);
        sViewsWithIds.put(R.id.iv_step3_icon, 20);
        sViewsWithIds.put(R.id.image_view4, 21);
        sViewsWithIds.put(R.id.text_view3, 22);
        sViewsWithIds.put(R.id.btn_invite_now, 23);
    }

    /**
     * Root LinearLayout, used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityInviteFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, which is
        // why slot 23 comes first. Each cast must agree with the view class the layout declares at
        // that id, or construction throws ClassCastException. The casts mix platform, AppCompat
        // and BLConstraintLayout types.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (com.belbedor.cgx.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.noober.background.view.BLConstraintLayout) bindings[4]
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            );
        // Registers this as the toolbar binding's container, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled pass also runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated first, so one scheduled pass covers both bindings.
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
        // Pending while the toolbar is pending, even when this binding's own flag is 0.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted, nothing is stored, and the result is always true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pass runs inside this pass, after the flag is cleared.
        executeBindingsOn(includeToolbar);
    }

    /**
     * Holds all ones until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
