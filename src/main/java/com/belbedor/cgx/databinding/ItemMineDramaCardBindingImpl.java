/*
 * Implements the drama card binding. It finds the card's views in one tree pass, keeps a bit set
 * recording which state changed, and on rebind updates only the checkbox. Bit 0x1 (selection) and
 * bit 0x2 (edit mode) are set by their setters, and bit 0x8 means a full refresh. executeBindings
 * reads and clears the bit set under the lock before applying it.
 */
package com.belbedor.cgx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbedor.cgx.R;

public class ItemMineDramaCardBindingImpl extends ItemMineDramaCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_progress_text, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.ll_like_info, 5);
        sViewsWithIds.put(R.id.iv_heart, 6);
        sViewsWithIds.put(R.id.tv_like_count, 7);
        sViewsWithIds.put(R.id.tv_episode_badge, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_episode_info, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMineDramaCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMineDramaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisation has already set every dirty bit, but invalidateAll replaces that
        // with 0x8. The first rebind therefore applies both the drawable and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 3 and 2 match the ids passed to notifyPropertyChanged, and 1 maps to card mode. An
        // unknown id returns false, and a null or wrongly typed value throws on the unboxing cast.
        if (3 == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (2 == variableId) {
            setIsEditMode((boolean) variable);
        }
        else if (1 == variableId) {
            setCardMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No dirty bit, change notification or rebind follows.
     */
    public void setCardMode(int CardMode) {
        this.mCardMode = CardMode;
    }
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Schedules a rebind instead of updating the view now, so several setter calls in a row
        // collapse into one executeBindings pass.
        super.requestRebind();
    }
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags zeroed under the lock. A setter that runs during
        // this pass sets a fresh bit, and the next rebind picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        boolean isEditMode = mIsEditMode;
        android.graphics.drawable.Drawable ivCheckboxAndroidxAppcompatContentResResourcesGetDrawableIvCheckboxContextIsSelectedCheckboxOnIvCheckboxContextIsSelectedCheckboxOff = null;

        // Mask 0x9 is the selection bit plus the refresh bit. Example: after setIsSelected(true)
        // the flags are 0x1; 0x1 & 0x9 is 1, so ic_checkbox_on is loaded, while 0x1 & 0xa is 0, so
        // visibility is left unchanged.
        if ((dirtyFlags & 0x9L) != 0) {



                if (isSelected) {
                    ivCheckboxAndroidxAppcompatContentResResourcesGetDrawableIvCheckboxContextIsSelectedCheckboxOnIvCheckboxContextIsSelectedCheckboxOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckbox.getContext(), R.drawable.ic_checkbox_on);
                }
                else {
                    ivCheckboxAndroidxAppcompatContentResResourcesGetDrawableIvCheckboxContextIsSelectedCheckboxOnIvCheckboxContextIsSelectedCheckboxOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckbox.getContext(), R.drawable.ic_checkbox_off);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheckbox, ivCheckboxAndroidxAppcompatContentResResourcesGetDrawableIvCheckboxContextIsSelectedCheckboxOnIvCheckboxContextIsSelectedCheckboxOff);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Mask 0xa covers the edit mode bit and the refresh bit. False hides the checkbox with
            // GONE, so it takes no space.
            this.ivCheckbox.setVisibility(((isEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
