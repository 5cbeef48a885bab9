/*
 * Concrete binding for dialog_player_setting. The public constructor has mapBindings walk the
 * root's hierarchy into a twenty-slot array, placing each view listed in sViewsWithIds at its
 * number. The private constructor then casts those slots into the parent's nineteen fields and
 * keeps slot 0 as the BLLinearLayout root. With no variables or observables, the remaining
 * overrides only maintain mDirtyFlags: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

public class DialogPlayerSettingBindingImpl extends DialogPlayerSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers run from 1 to 19 without gaps or repeats, leaving 0 to the root, which is why
        // mapBindings is asked for 20 slots. A new id needs the next number and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_speed, 1);
        sViewsWithIds.put(R.id.ll_speed_chips, 2);
        sViewsWithIds.put(R.id.row_quality, 3);
        sViewsWithIds.put(R.id.ll_quality_chips, 4);
        sViewsWithIds.put(R.id.row_exit_clear, 5);
        sViewsWithIds.put(R.id.row_danmaku, 6);
        sViewsWithIds.put(R.id.fl_toggle_danmaku, 7);
        sViewsWithIds.put(R.id.v_toggle_danmaku_bg, 8);
        sViewsWithIds.put(R.id.v_toggle_danmaku_circle, 9);
        sViewsWithIds.put(R.id.row_download, 10);
        sViewsWithIds.put(R.id.row_font_size, 11);
        sViewsWithIds.put(R.id.tv_font_size_value, 12);
        sViewsWithIds.put(R.id.row_cast, 13);
        sViewsWithIds.put(R.id.row_sleep_timer, 14);
        sViewsWithIds.put(R.id.row_pip, 15);
        sViewsWithIds.put(R.id.fl_toggle_pip, 16);
        sViewsWithIds.put(R.id.v_toggle_pip_bg, 17);
        sViewsWithIds.put(R.id.v_toggle_pip_circle, 18);
        sViewsWithIds.put(R.id.row_report, 19);
    }
    // views
    @NonNull
    private final com.noober.background.view.BLLinearLayout mboundView0;

    public DialogPlayerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogPlayerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot number in the parent's alphabetical parameter order. For
        // example, flToggleDanmaku, the first parameter, is slot 7, and rowSpeed, the fourteenth,
        // is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
