/*
 * Concrete binding for fragment_mine. A static table gives each view id a slot number, mapBindings
 * walks the inflated tree and fills an array by those slots, and the private constructor casts
 * each slot and passes it to FragmentMineBinding in parameter order. No variable or observable
 * field is handled: setVariable stores nothing, onFieldChange never triggers a rebind, and
 * executeBindings only clears state. The only mutable state is mDirtyFlags, read and written under
 * synchronized(this). invalidateAll sets it to 1 and asks for a rebind, and executeBindings sets
 * it back to 0.
 */
package com.belbedor.cgx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so ids start
     * at 1. Each slot must be unique, or two ids would write the same array entry and one of the
     * views would be lost.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are only array positions and must match the indexes cast in the private
        // constructor; for example, iv_menu is put in slot 1 here and read as bindings[1] for the
        // ivMenu argument.
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.cl_logged_in_header, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_likes_count, 5);
        sViewsWithIds.put(R.id.cl_unlogged_header, 6);
        sViewsWithIds.put(R.id.tv_slogan, 7);
        sViewsWithIds.put(R.id.tv_subtitle, 8);
        sViewsWithIds.put(R.id.tv_login_btn, 9);
        sViewsWithIds.put(R.id.cl_notification_card, 10);
        sViewsWithIds.put(R.id.ll_invite, 11);
        sViewsWithIds.put(R.id.iv_invite_icon, 12);
        sViewsWithIds.put(R.id.tv_invite_title, 13);
        sViewsWithIds.put(R.id.tv_invite_subtitle, 14);
        sViewsWithIds.put(R.id.v_separator, 15);
        sViewsWithIds.put(R.id.ll_message, 16);
        sViewsWithIds.put(R.id.iv_msg_icon, 17);
        sViewsWithIds.put(R.id.tv_msg_title, 18);
        sViewsWithIds.put(R.id.tv_msg_subtitle, 19);
        sViewsWithIds.put(R.id.ll_content_area, 20);
        sViewsWithIds.put(R.id.ll_tab_bar, 21);
        sViewsWithIds.put(R.id.tv_tab_history, 22);
        sViewsWithIds.put(R.id.tv_tab_favorites, 23);
        sViewsWithIds.put(R.id.tv_tab_likes, 24);
        sViewsWithIds.put(R.id.iv_search, 25);
        sViewsWithIds.put(R.id.tv_edit, 26);
        sViewsWithIds.put(R.id.ll_search_bar, 27);
        sViewsWithIds.put(R.id.fl_search_input, 28);
        sViewsWithIds.put(R.id.iv_search_input_icon, 29);
        sViewsWithIds.put(R.id.et_search_input, 30);
        sViewsWithIds.put(R.id.tv_search_cancel, 31);
        sViewsWithIds.put(R.id.ll_search_tab_bar, 32);
        sViewsWithIds.put(R.id.tv_search_tab_history, 33);
        sViewsWithIds.put(R.id.tv_search_count_history, 34);
        sViewsWithIds.put(R.id.tv_search_tab_favorite, 35);
        sViewsWithIds.put(R.id.tv_search_count_favorite, 36);
        sViewsWithIds.put(R.id.tv_search_tab_liked, 37);
        sViewsWithIds.put(R.id.tv_search_count_liked, 38);
        sViewsWithIds.put(R.id.tv_search_hint, 39);
        sViewsWithIds.put(R.id.refresh_search, 40);
        sViewsWithIds.put(R.id.rv_search_results, 41);
        sViewsWithIds.put(R.id.ll_edit_title_bar, 42);
        sViewsWithIds.put(R.id.tv_select_all, 43);
        sViewsWithIds.put(R.id.tv_edit_title, 44);
        sViewsWithIds.put(R.id.tv_edit_done, 45);
        sViewsWithIds.put(R.id.tv_selected_count, 46);
        sViewsWithIds.put(R.id.vp_main_tab, 47);
        sViewsWithIds.put(R.id.ll_delete_bar, 48);
        sViewsWithIds.put(R.id.iv_trash_icon, 49);
        sViewsWithIds.put(R.id.tv_delete_text, 50);
        sViewsWithIds.put(R.id.fl_drawer_overlay, 51);
        sViewsWithIds.put(R.id.v_overlay_bg, 52);
        sViewsWithIds.put(R.id.ll_drawer_panel, 53);
        sViewsWithIds.put(R.id.ll_drawer_settings, 54);
        sViewsWithIds.put(R.id.ll_drawer_vip, 55);
        sViewsWithIds.put(R.id.ll_drawer_feedback, 56);
        // Slots 57 to 63 are for the header phone, VIP badge, unread badge, empty state and drawer
        // user views; the highest slot, 63, is the reason the array length is 64.
        sViewsWithIds.put(R.id.tv_phone, 57);
        sViewsWithIds.put(R.id.iv_vip_badge, 58);
        sViewsWithIds.put(R.id.tv_badge_count, 59);
        sViewsWithIds.put(R.id.sv_no_data, 60);
        sViewsWithIds.put(R.id.iv_drawer_avatar, 61);
        sViewsWithIds.put(R.id.drawer_nickname, 62);
        sViewsWithIds.put(R.id.drawer_phone, 63);
    }
    /**
     * The root FrameLayout taken from slot 0. The cast in the constructor requires the root
     * element of fragment_mine to be a FrameLayout, or construction throws ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is the array length: the root plus the 63 ids above. An id added with slot 64 or
        // higher needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no objects, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.noober.background.view.BLConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[30]
            , (android.widget.FrameLayout) bindings[51]
            , (com.noober.background.view.BLFrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.noober.background.view.BLTextView) bindings[35]
            , (com.noober.background.view.BLTextView) bindings[33]
            , (com.noober.background.view.BLTextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[47]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (com.belbedor.cgx.view.common.StateView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag on the root view, which the library uses to mark the layout during
        // inflation, so the tag no longer carries that marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can later return this instance for
        // that view instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the write visible to a rebind running on another thread, since
        // executeBindings clears the same flag under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so scheduling the rebind does not happen while
        // this binding is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a rebind is pending; the value is read under the lock that
        // invalidateAll and executeBindings use.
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
