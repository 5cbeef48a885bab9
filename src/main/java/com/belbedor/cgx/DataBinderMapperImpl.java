/*
 * Links each of the app's 61 data-binding layouts to its binding class, and maps root-view tag
 * strings back to layout ids. A layout resource id is first turned by INTERNAL_LAYOUT_ID_LOOKUP
 * into a compact number from 1 to 61. The single-view getDataBinder switches on that number, then
 * requires the root view's tag to equal "layout/<name>_0" before it builds the matching
 * BindingImpl, and throws otherwise. getLayoutId goes the other way through InnerLayoutIdLookup,
 * and convertBrIdToString reads property names from InnerBrLookup. All tables are static and
 * filled in static initializers, and collectDependencies returns one further mapper from the
 * androidx baseAdapters library.
 */
package com.belbedor.cgx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.databinding.ActivityAboutBindingImpl;
import com.belbedor.cgx.databinding.ActivityAccountSecurityBindingImpl;
import com.belbedor.cgx.databinding.ActivityApplyCancelAccountBindingImpl;
import com.belbedor.cgx.databinding.ActivityAuivideoStandardListBindingImpl;
import com.belbedor.cgx.databinding.ActivityBindPhoneBindingImpl;
import com.belbedor.cgx.databinding.ActivityCancelAccountConfirmBindingImpl;
import com.belbedor.cgx.databinding.ActivityCrashBindingImpl;
import com.belbedor.cgx.databinding.ActivityDramaDetailPageBindingImpl;
import com.belbedor.cgx.databinding.ActivityDramaReviewBindingImpl;
import com.belbedor.cgx.databinding.ActivityDramaReviewListBindingImpl;
import com.belbedor.cgx.databinding.ActivityEditUserInfoBindingImpl;
import com.belbedor.cgx.databinding.ActivityInviteFriendsBindingImpl;
import com.belbedor.cgx.databinding.ActivityInviteRecordsBindingImpl;
import com.belbedor.cgx.databinding.ActivityMainBindingImpl;
import com.belbedor.cgx.databinding.ActivityMessageCenterBindingImpl;
import com.belbedor.cgx.databinding.ActivityNewDramaRecommendBindingImpl;
import com.belbedor.cgx.databinding.ActivityPhoneLoginBindingImpl;
import com.belbedor.cgx.databinding.ActivityPhoneVerifyBindingImpl;
import com.belbedor.cgx.databinding.ActivityPhotoPreviewBindingImpl;
import com.belbedor.cgx.databinding.ActivityPosterShareBindingImpl;
import com.belbedor.cgx.databinding.ActivityPurchaseRecordsBindingImpl;
import com.belbedor.cgx.databinding.ActivitySearchBindingImpl;
import com.belbedor.cgx.databinding.ActivitySettingBindingImpl;
import com.belbedor.cgx.databinding.ActivitySplashBindingImpl;
import com.belbedor.cgx.databinding.ActivitySystemNotificationBindingImpl;
import com.belbedor.cgx.databinding.ActivityTheaterFilterBindingImpl;
import com.belbedor.cgx.databinding.ActivityVipCenterBindingImpl;
import com.belbedor.cgx.databinding.ActivityWebBindingImpl;
import com.belbedor.cgx.databinding.DialogDramaInfoBottomSheetBindingImpl;
import com.belbedor.cgx.databinding.DialogDramaShareBindingImpl;
import com.belbedor.cgx.databinding.DialogFontSizeBindingImpl;
import com.belbedor.cgx.databinding.DialogInfoBindingImpl;
import com.belbedor.cgx.databinding.DialogInputInviteCodeBindingImpl;
import com.belbedor.cgx.databinding.DialogInviteShareBindingImpl;
import com.belbedor.cgx.databinding.DialogLoadingBindingImpl;
import com.belbedor.cgx.databinding.DialogNoticeBindingImpl;
import com.belbedor.cgx.databinding.DialogPermissionsBindingImpl;
import com.belbedor.cgx.databinding.DialogPlayerSettingBindingImpl;
import com.belbedor.cgx.databinding.DialogPrivacyPolicyBindingImpl;
import com.belbedor.cgx.databinding.DialogReportBottomSheetBindingImpl;
import com.belbedor.cgx.databinding.DialogSaveDraftBindingImpl;
import com.belbedor.cgx.databinding.DialogSpeedBindingImpl;
import com.belbedor.cgx.databinding.DialogUpdateNicknameBindingImpl;
import com.belbedor.cgx.databinding.DialogVipPaymentBindingImpl;
import com.belbedor.cgx.databinding.FragmentContainerBindingImpl;
import com.belbedor.cgx.databinding.FragmentDramaPlayerBindingImpl;
import com.belbedor.cgx.databinding.FragmentMineBindingImpl;
import com.belbedor.cgx.databinding.FragmentMineSubTabBindingImpl;
import com.belbedor.cgx.databinding.FragmentMineTabPageBindingImpl;
import com.belbedor.cgx.databinding.FragmentTheaterBindingImpl;
import com.belbedor.cgx.databinding.FragmentWebBindingImpl;
import com.belbedor.cgx.databinding.ItemDramaReviewSummaryHeaderBindingImpl;
import com.belbedor.cgx.databinding.ItemMessageBindingImpl;
import com.belbedor.cgx.databinding.ItemMineDramaCardBindingImpl;
import com.belbedor.cgx.databinding.ItemNewDramaCardBindingImpl;
import com.belbedor.cgx.databinding.ItemPhotoPreviewBindingImpl;
import com.belbedor.cgx.databinding.ItemPurchaseRecordBindingImpl;
import com.belbedor.cgx.databinding.ItemSystemNotificationBindingImpl;
import com.belbedor.cgx.databinding.ItemTheaterDramaBindingImpl;
import com.belbedor.cgx.databinding.LayoutDrawerLeftBindingImpl;
import com.belbedor.cgx.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends androidx DataBinderMapper; every overridden method is final and the class holds no
 * instance state, so all instances answer the same way from the shared static tables. The three
 * tables must stay in step: a layout entered in INTERNAL_LAYOUT_ID_LOOKUP needs a case in
 * getDataBinder whose tag literal is the same string InnerLayoutIdLookup maps back to that layout,
 * or binding it returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Compact per-layout numbers used only as switch labels in getDataBinder. They run from 1 to
     * 61 with no gaps and no repeats. None of them is 0, which matters because SparseIntArray.get
     * returns 0 for a missing key, so 0 can only mean "not one of these layouts". Numbers up to 50
     * are resolved in the first switch and 51 and above in the second.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;
    private static final int LAYOUT_ACTIVITYAPPLYCANCELACCOUNT = 3;
    private static final int LAYOUT_ACTIVITYAUIVIDEOSTANDARDLIST = 4;
    private static final int LAYOUT_ACTIVITYBINDPHONE = 5;
    private static final int LAYOUT_ACTIVITYCANCELACCOUNTCONFIRM = 6;
    private static final int LAYOUT_ACTIVITYCRASH = 7;
    private static final int LAYOUT_ACTIVITYDRAMADETAILPAGE = 8;
    private static final int LAYOUT_ACTIVITYDRAMAREVIEW = 9;
    private static final int LAYOUT_ACTIVITYDRAMAREVIEWLIST = 10;
    private static final int LAYOUT_ACTIVITYEDITUSERINFO = 11;
    private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 12;
    private static final int LAYOUT_ACTIVITYINVITERECORDS = 13;
    /**
     * activity_main is number 14, so its R.layout id maps to 14, and only a root view tagged
     * "layout/activity_main_0" yields an ActivityMainBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 14;
    private static final int LAYOUT_ACTIVITYMESSAGECENTER = 15;
    private static final int LAYOUT_ACTIVITYNEWDRAMARECOMMEND = 16;
    private static final int LAYOUT_ACTIVITYPHONELOGIN = 17;
    private static final int LAYOUT_ACTIVITYPHONEVERIFY = 18;
    private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 19;
    private static final int LAYOUT_ACTIVITYPOSTERSHARE = 20;
    private static final int LAYOUT_ACTIVITYPURCHASERECORDS = 21;
    private static final int LAYOUT_ACTIVITYSEARCH = 22;
    private static final int LAYOUT_ACTIVITYSETTING = 23;
    private static final int LAYOUT_ACTIVITYSPLASH = 24;
    private static final int LAYOUT_ACTIVITYSYSTEMNOTIFICATION = 25;
    private static final int LAYOUT_ACTIVITYTHEATERFILTER = 26;
    private static final int LAYOUT_ACTIVITYVIPCENTER = 27;
    private static final int LAYOUT_ACTIVITYWEB = 28;
    /**
     * Dialog layouts take the numbers 29 through 44, and all of them are resolved in the first
     * switch of getDataBinder.
     */
    private static final int LAYOUT_DIALOGDRAMAINFOBOTTOMSHEET = 29;
    private static final int LAYOUT_DIALOGDRAMASHARE = 30;
    private static final int LAYOUT_DIALOGFONTSIZE = 31;
    private static final int LAYOUT_DIALOGINFO = 32;
    private static final int LAYOUT_DIALOGINPUTINVITECODE = 33;
    private static final int LAYOUT_DIALOGINVITESHARE = 34;
    private static final int LAYOUT_DIALOGLOADING = 35;
    private static final int LAYOUT_DIALOGNOTICE = 36;
    private static final int LAYOUT_DIALOGPERMISSIONS = 37;
    private static final int LAYOUT_DIALOGPLAYERSETTING = 38;
    private static final int LAYOUT_DIALOGPRIVACYPOLICY = 39;
    private static final int LAYOUT_DIALOGREPORTBOTTOMSHEET = 40;
    private static final int LAYOUT_DIALOGSAVEDRAFT = 41;
    private static final int LAYOUT_DIALOGSPEED = 42;
    private static final int LAYOUT_DIALOGUPDATENICKNAME = 43;
    private static final int LAYOUT_DIALOGVIPPAYMENT = 44;
    private static final int LAYOUT_FRAGMENTCONTAINER = 45;
    private static final int LAYOUT_FRAGMENTDRAMAPLAYER = 46;
    private static final int LAYOUT_FRAGMENTMINE = 47;
    private static final int LAYOUT_FRAGMENTMINESUBTAB = 48;
    private static final int LAYOUT_FRAGMENTMINETABPAGE = 49;
    private static final int LAYOUT_FRAGMENTTHEATER = 50;
    /**
     * fragment_web, at 51, is the first number past the 50 threshold tested in getDataBinder, so
     * it and every later constant are resolved in the second switch. Moving a layout across that
     * boundary means moving its case to the other switch as well.
     */
    private static final int LAYOUT_FRAGMENTWEB = 51;
    /**
     * Item layouts take 52 to 59, and the two shared layouts take 60 and 61.
     */
    private static final int LAYOUT_ITEMDRAMAREVIEWSUMMARYHEADER = 52;
    private static final int LAYOUT_ITEMMESSAGE = 53;
    private static final int LAYOUT_ITEMMINEDRAMACARD = 54;
    private static final int LAYOUT_ITEMNEWDRAMACARD = 55;
    private static final int LAYOUT_ITEMPHOTOPREVIEW = 56;
    private static final int LAYOUT_ITEMPURCHASERECORD = 57;
    private static final int LAYOUT_ITEMSYSTEMNOTIFICATION = 58;
    private static final int LAYOUT_ITEMTHEATERDRAMA = 59;
    private static final int LAYOUT_LAYOUTDRAWERLEFT = 60;
    /**
     * The last constant, 61, equals the number of layouts and the capacity given to both lookup
     * tables.
     */
    private static final int LAYOUT_LAYOUTTOOLBAR = 61;
    /**
     * Keys are R.layout resource ids and values are the 1 to 61 numbers above. It is sized for its
     * 61 entries, so the static block below can fill it without the arrays having to grow.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);
    static {
        // Runs once, when the class is initialized and before any of its methods can execute, so
        // getDataBinder never reads a partly filled table. Each R.layout id appears once.
        // SparseIntArray.put replaces the value of an existing key, so a repeated id would keep
        // only the later number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_apply_cancel_account, LAYOUT_ACTIVITYAPPLYCANCELACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_auivideo_standard_list, LAYOUT_ACTIVITYAUIVIDEOSTANDARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_cancel_account_confirm, LAYOUT_ACTIVITYCANCELACCOUNTCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_drama_detail_page, LAYOUT_ACTIVITYDRAMADETAILPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_drama_review, LAYOUT_ACTIVITYDRAMAREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_drama_review_list, LAYOUT_ACTIVITYDRAMAREVIEWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_invite_records, LAYOUT_ACTIVITYINVITERECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_new_drama_recommend, LAYOUT_ACTIVITYNEWDRAMARECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_phone_verify, LAYOUT_ACTIVITYPHONEVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_poster_share, LAYOUT_ACTIVITYPOSTERSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_purchase_records, LAYOUT_ACTIVITYPURCHASERECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_system_notification, LAYOUT_ACTIVITYSYSTEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_theater_filter, LAYOUT_ACTIVITYTHEATERFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_vip_center, LAYOUT_ACTIVITYVIPCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_drama_info_bottom_sheet, LAYOUT_DIALOGDRAMAINFOBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_drama_share, LAYOUT_DIALOGDRAMASHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_font_size, LAYOUT_DIALOGFONTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_info, LAYOUT_DIALOGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_input_invite_code, LAYOUT_DIALOGINPUTINVITECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_invite_share, LAYOUT_DIALOGINVITESHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_permissions, LAYOUT_DIALOGPERMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_player_setting, LAYOUT_DIALOGPLAYERSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_report_bottom_sheet, LAYOUT_DIALOGREPORTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_save_draft, LAYOUT_DIALOGSAVEDRAFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_update_nickname, LAYOUT_DIALOGUPDATENICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.dialog_vip_payment, LAYOUT_DIALOGVIPPAYMENT);
        // Fragment layouts map to 45 through 51, and fragment_web, at 51, is the only one resolved
        // in the second switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.fragment_drama_player, LAYOUT_FRAGMENTDRAMAPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.fragment_mine_sub_tab, LAYOUT_FRAGMENTMINESUBTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.fragment_mine_tab_page, LAYOUT_FRAGMENTMINETABPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.fragment_theater, LAYOUT_FRAGMENTTHEATER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        // From this entry on, every layout maps to a number above 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_drama_review_summary_header, LAYOUT_ITEMDRAMAREVIEWSUMMARYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_message, LAYOUT_ITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_mine_drama_card, LAYOUT_ITEMMINEDRAMACARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_new_drama_card, LAYOUT_ITEMNEWDRAMACARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_photo_preview, LAYOUT_ITEMPHOTOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_purchase_record, LAYOUT_ITEMPURCHASERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_system_notification, LAYOUT_ITEMSYSTEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.item_theater_drama, LAYOUT_ITEMTHEATERDRAMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.layout_drawer_left, LAYOUT_LAYOUTDRAWERLEFT);
        // Closes the table at 61 entries, exactly one for each LAYOUT_ constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbedor.cgx.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    }

    /**
     * Builds the binding object for a single root view. Returns null when layoutId is not one of
     * the 61 layouts, and throws when the layout is known but the view has no tag or a tag for a
     * different layout. Example: layoutId = R.layout.dialog_speed maps to 42, the tag must then be
     * exactly "layout/dialog_speed_0", and a DialogSpeedBindingImpl built from component and view
     * is returned.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, such as a layout without data
        // binding. The next test turns that 0 into the null result at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to be in the table, so an unknown
            // layoutId returns null even for an untagged view. For a known layout, view must be
            // non-null, because calling getTag on null throws NullPointerException.
            final Object tag = view.getTag();
            // A missing tag raises RuntimeException rather than the IllegalArgumentException used
            // for a wrong tag, so a caller catching only the latter will not catch this one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Covers 1 through 50 and has no default. Every case either returns or throws, so
            // control leaves this switch without returning only when the number is 51 or more.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // String.equals on the literal is exact and case-sensitive, and it is false
                    // for any tag object that is not a String, so such tags reach the exception.
                    // The "_0" suffix is part of the match, so a view tagged
                    // "layout/activity_about_1" is rejected.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    // The message appends the received tag through string concatenation, which
                    // calls the tag's toString. That shows which layout the view was actually
                    // inflated from.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                // Same pattern for number 2, and every case that follows repeats this shape with
                // its own layout name and tag literal.
                case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
                    if ("layout/activity_account_security_0".equals(tag)) {
                        return new ActivityAccountSecurityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPLYCANCELACCOUNT: {
                    if ("layout/activity_apply_cancel_account_0".equals(tag)) {
                        return new ActivityApplyCancelAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_apply_cancel_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAUIVIDEOSTANDARDLIST: {
                    if ("layout/activity_auivideo_standard_list_0".equals(tag)) {
                        return new ActivityAuivideoStandardListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_auivideo_standard_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBINDPHONE: {
                    if ("layout/activity_bind_phone_0".equals(tag)) {
                        return new ActivityBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCANCELACCOUNTCONFIRM: {
                    if ("layout/activity_cancel_account_confirm_0".equals(tag)) {
                        return new ActivityCancelAccountConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_account_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCRASH: {
                    if ("layout/activity_crash_0".equals(tag)) {
                        return new ActivityCrashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDRAMADETAILPAGE: {
                    if ("layout/activity_drama_detail_page_0".equals(tag)) {
                        return new ActivityDramaDetailPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drama_detail_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDRAMAREVIEW: {
                    if ("layout/activity_drama_review_0".equals(tag)) {
                        return new ActivityDramaReviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drama_review is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDRAMAREVIEWLIST: {
                    if ("layout/activity_drama_review_list_0".equals(tag)) {
                        return new ActivityDramaReviewListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drama_review_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITUSERINFO: {
                    if ("layout/activity_edit_user_info_0".equals(tag)) {
                        return new ActivityEditUserInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINVITEFRIENDS: {
                    if ("layout/activity_invite_friends_0".equals(tag)) {
                        return new ActivityInviteFriendsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINVITERECORDS: {
                    if ("layout/activity_invite_records_0".equals(tag)) {
                        return new ActivityInviteRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invite_records is invalid. Received: " + tag);
                }
                // Trace for activity_main: the lookup gives 14, this case is taken, and the tag is
                // compared. A view tagged "layout/activity_main_0" returns
                // ActivityMainBindingImpl, while one tagged "layout/activity_search_0" reaches the
                // throw below.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGECENTER: {
                    if ("layout/activity_message_center_0".equals(tag)) {
                        return new ActivityMessageCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWDRAMARECOMMEND: {
                    if ("layout/activity_new_drama_recommend_0".equals(tag)) {
                        return new ActivityNewDramaRecommendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_drama_recommend is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHONELOGIN: {
                    if ("layout/activity_phone_login_0".equals(tag)) {
                        return new ActivityPhoneLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHONEVERIFY: {
                    if ("layout/activity_phone_verify_0".equals(tag)) {
                        return new ActivityPhoneVerifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_verify is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
                    if ("layout/activity_photo_preview_0".equals(tag)) {
                        return new ActivityPhotoPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPOSTERSHARE: {
                    if ("layout/activity_poster_share_0".equals(tag)) {
                        return new ActivityPosterShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_poster_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPURCHASERECORDS: {
                    if ("layout/activity_purchase_records_0".equals(tag)) {
                        return new ActivityPurchaseRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_purchase_records is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSYSTEMNOTIFICATION: {
                    if ("layout/activity_system_notification_0".equals(tag)) {
                        return new ActivitySystemNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_system_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTHEATERFILTER: {
                    if ("layout/activity_theater_filter_0".equals(tag)) {
                        return new ActivityTheaterFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_theater_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIPCENTER: {
                    if ("layout/activity_vip_center_0".equals(tag)) {
                        return new ActivityVipCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                // First dialog case, number 29. The dialog cases run in the same order as their
                // constants up to 44.
                case  LAYOUT_DIALOGDRAMAINFOBOTTOMSHEET: {
                    if ("layout/dialog_drama_info_bottom_sheet_0".equals(tag)) {
                        return new DialogDramaInfoBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_drama_info_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDRAMASHARE: {
                    if ("layout/dialog_drama_share_0".equals(tag)) {
                        return new DialogDramaShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_drama_share is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFONTSIZE: {
                    if ("layout/dialog_font_size_0".equals(tag)) {
                        return new DialogFontSizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_font_size is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINFO: {
                    if ("layout/dialog_info_0".equals(tag)) {
                        return new DialogInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINPUTINVITECODE: {
                    if ("layout/dialog_input_invite_code_0".equals(tag)) {
                        return new DialogInputInviteCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input_invite_code is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINVITESHARE: {
                    if ("layout/dialog_invite_share_0".equals(tag)) {
                        return new DialogInviteShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_invite_share is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOADING: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNOTICE: {
                    if ("layout/dialog_notice_0".equals(tag)) {
                        return new DialogNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERMISSIONS: {
                    if ("layout/dialog_permissions_0".equals(tag)) {
                        return new DialogPermissionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permissions is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPLAYERSETTING: {
                    if ("layout/dialog_player_setting_0".equals(tag)) {
                        return new DialogPlayerSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_player_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPRIVACYPOLICY: {
                    if ("layout/dialog_privacy_policy_0".equals(tag)) {
                        return new DialogPrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREPORTBOTTOMSHEET: {
                    if ("layout/dialog_report_bottom_sheet_0".equals(tag)) {
                        return new DialogReportBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_report_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSAVEDRAFT: {
                    if ("layout/dialog_save_draft_0".equals(tag)) {
                        return new DialogSaveDraftBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_save_draft is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSPEED: {
                    if ("layout/dialog_speed_0".equals(tag)) {
                        return new DialogSpeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPDATENICKNAME: {
                    if ("layout/dialog_update_nickname_0".equals(tag)) {
                        return new DialogUpdateNicknameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update_nickname is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIPPAYMENT: {
                    if ("layout/dialog_vip_payment_0".equals(tag)) {
                        return new DialogVipPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip_payment is invalid. Received: " + tag);
                }
                // Fragment cases 45 to 50 stay in this first switch.
                case  LAYOUT_FRAGMENTCONTAINER: {
                    if ("layout/fragment_container_0".equals(tag)) {
                        return new FragmentContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDRAMAPLAYER: {
                    if ("layout/fragment_drama_player_0".equals(tag)) {
                        return new FragmentDramaPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drama_player is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINESUBTAB: {
                    if ("layout/fragment_mine_sub_tab_0".equals(tag)) {
                        return new FragmentMineSubTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_sub_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINETABPAGE: {
                    if ("layout/fragment_mine_tab_page_0".equals(tag)) {
                        return new FragmentMineTabPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_tab_page is invalid. Received: " + tag);
                }
                // Last case of the first switch, number 50. Its successor, fragment_web, is
                // matched in the second switch.
                case  LAYOUT_FRAGMENTTHEATER: {
                    if ("layout/fragment_theater_0".equals(tag)) {
                        return new FragmentTheaterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_theater is invalid. Received: " + tag);
                }
            }
            // Only numbers 51 to 61 reach this point, because every case above ends in a return or
            // a throw. The table holds no value above 61, so any number passing this test matches
            // one of the cases below.
            if(localizedLayoutId > 50) {
                switch(localizedLayoutId) {
                    // Number 51: the same exact tag comparison as in the first switch, with the
                    // same exception on a mismatch.
                    case  LAYOUT_FRAGMENTWEB: {
                        if ("layout/fragment_web_0".equals(tag)) {
                            return new FragmentWebBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMDRAMAREVIEWSUMMARYHEADER: {
                        if ("layout/item_drama_review_summary_header_0".equals(tag)) {
                            return new ItemDramaReviewSummaryHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_drama_review_summary_header is invalid. Received: " + tag);
                    }
                    // item_message is number 53. Its tag literal is also the key getLayoutId
                    // accepts, so "layout/item_message_0" leads here and back to
                    // R.layout.item_message.
                    case  LAYOUT_ITEMMESSAGE: {
                        if ("layout/item_message_0".equals(tag)) {
                            return new ItemMessageBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMMINEDRAMACARD: {
                        if ("layout/item_mine_drama_card_0".equals(tag)) {
                            return new ItemMineDramaCardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mine_drama_card is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNEWDRAMACARD: {
                        if ("layout/item_new_drama_card_0".equals(tag)) {
                            return new ItemNewDramaCardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_new_drama_card is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPHOTOPREVIEW: {
                        if ("layout/item_photo_preview_0".equals(tag)) {
                            return new ItemPhotoPreviewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_photo_preview is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPURCHASERECORD: {
                        if ("layout/item_purchase_record_0".equals(tag)) {
                            return new ItemPurchaseRecordBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_purchase_record is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSYSTEMNOTIFICATION: {
                        if ("layout/item_system_notification_0".equals(tag)) {
                            return new ItemSystemNotificationBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
                    }
                    // item_theater_drama is number 59, the last of the item layouts.
                    case  LAYOUT_ITEMTHEATERDRAMA: {
                        if ("layout/item_theater_drama_0".equals(tag)) {
                            return new ItemTheaterDramaBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_theater_drama is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTDRAWERLEFT: {
                        if ("layout/layout_drawer_left_0".equals(tag)) {
                            return new LayoutDrawerLeftBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_drawer_left is invalid. Received: " + tag);
                    }
                    // The highest number, 61. After this case no number in the table is left
                    // unhandled.
                    case  LAYOUT_LAYOUTTOOLBAR: {
                        if ("layout/layout_toolbar_0".equals(tag)) {
                            return new LayoutToolbarBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only when the lookup gave 0, because every number from 1 to 61 returns or throws
        // above.
        return null;
    }

    /**
     * Variant taking an array of root views. It returns null for a null or empty array and for
     * every layout id. For one of the 61 known layouts it first insists that the first view
     * carries a tag, and throws RuntimeException if it does not.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first, so views[0] below cannot be out of range. A null element inside a
        // non-empty array is not checked, and for a known layout getTag on it would throw
        // NullPointerException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup, with 0 for a missing id, as in the single-view method.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and the other elements of the array are not
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding is constructed on this path. With no switch over layouts, a tagged view of a
        // known layout also ends here with null.
        return null;
    }

    /**
     * Inverse of the tag test in getDataBinder: maps a tag such as "layout/item_message_0" to the
     * R.layout.item_message resource id, not to the 1 to 61 number. Returns 0 for null and for any
     * string not in the table, so 0 means the tag is unknown to this mapper.
     */
    @Override
    public final int getLayoutId(String tag) {
        // HashMap accepts a null key, but none is stored, so this early return gives the same 0
        // the lookup would.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer,
        // which fills all 61 entries before get runs.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
        // explicitly.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a bindable property number into its name through InnerBrLookup. Numbers 0 to 3 give
     * "_all", "cardMode", "isEditMode" and "isSelected". Any other number, negatives included,
     * gives null, because SparseArray.get returns null for a missing key and the value is passed
     * on unchecked.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on every call, holding the single further mapper this one names as a
     * dependency. The capacity of 1 matches that one element. Each call returns a separate
     * ArrayList, so changing one result does not affect later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Fully qualified because its simple name is the same as this class's,
        // DataBinderMapperImpl, so an import of it would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Static holder for property names. Java initializes it on the first access to sKeys, which
     * convertBrIdToString makes, and not when the outer class loads.
     */
    public static final class InnerBrLookup {
        /**
         * Keys 0 to 3 are contiguous, and the size of 4 matches them.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);
        static {
            // Each key is put once. SparseArray.put on an existing key would replace the earlier
            // name.
            sKeys.put(0, "_all");
            sKeys.put(1, "cardMode");
            sKeys.put(2, "isEditMode");
            sKeys.put(3, "isSelected");
        }
    }

    /**
     * Holder for the table from tag strings to layout ids used by getLayoutId. Like InnerBrLookup,
     * it is initialized on the first access to its sKeys.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings compared in getDataBinder and values are R.layout ids,
         * the reverse direction from INTERNAL_LAYOUT_ID_LOOKUP. The initial capacity of 61 is only
         * a hint, and the HashMap grows as needed while being filled.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);
        static {
            // Each key must match, character for character, the literal in the corresponding
            // getDataBinder case. Otherwise getLayoutId and getDataBinder would disagree about the
            // same layout.
            sKeys.put("layout/activity_about_0", com.belbedor.cgx.R.layout.activity_about);
            sKeys.put("layout/activity_account_security_0", com.belbedor.cgx.R.layout.activity_account_security);
            sKeys.put("layout/activity_apply_cancel_account_0", com.belbedor.cgx.R.layout.activity_apply_cancel_account);
            sKeys.put("layout/activity_auivideo_standard_list_0", com.belbedor.cgx.R.layout.activity_auivideo_standard_list);
            sKeys.put("layout/activity_bind_phone_0", com.belbedor.cgx.R.layout.activity_bind_phone);
            sKeys.put("layout/activity_cancel_account_confirm_0", com.belbedor.cgx.R.layout.activity_cancel_account_confirm);
            sKeys.put("layout/activity_crash_0", com.belbedor.cgx.R.layout.activity_crash);
            sKeys.put("layout/activity_drama_detail_page_0", com.belbedor.cgx.R.layout.activity_drama_detail_page);
            sKeys.put("layout/activity_drama_review_0", com.belbedor.cgx.R.layout.activity_drama_review);
            sKeys.put("layout/activity_drama_review_list_0", com.belbedor.cgx.R.layout.activity_drama_review_list);
            sKeys.put("layout/activity_edit_user_info_0", com.belbedor.cgx.R.layout.activity_edit_user_info);
            sKeys.put("layout/activity_invite_friends_0", com.belbedor.cgx.R.layout.activity_invite_friends);
            sKeys.put("layout/activity_invite_records_0", com.belbedor.cgx.R.layout.activity_invite_records);
            sKeys.put("layout/activity_main_0", com.belbedor.cgx.R.layout.activity_main);
            sKeys.put("layout/activity_message_center_0", com.belbedor.cgx.R.layout.activity_message_center);
            sKeys.put("layout/activity_new_drama_recommend_0", com.belbedor.cgx.R.layout.activity_new_drama_recommend);
            sKeys.put("layout/activity_phone_login_0", com.belbedor.cgx.R.layout.activity_phone_login);
            sKeys.put("layout/activity_phone_verify_0", com.belbedor.cgx.R.layout.activity_phone_verify);
            sKeys.put("layout/activity_photo_preview_0", com.belbedor.cgx.R.layout.activity_photo_preview);
            sKeys.put("layout/activity_poster_share_0", com.belbedor.cgx.R.layout.activity_poster_share);
            sKeys.put("layout/activity_purchase_records_0", com.belbedor.cgx.R.layout.activity_purchase_records);
            sKeys.put("layout/activity_search_0", com.belbedor.cgx.R.layout.activity_search);
            sKeys.put("layout/activity_setting_0", com.belbedor.cgx.R.layout.activity_setting);
            sKeys.put("layout/activity_splash_0", com.belbedor.cgx.R.layout.activity_splash);
            sKeys.put("layout/activity_system_notification_0", com.belbedor.cgx.R.layout.activity_system_notification);
            sKeys.put("layout/activity_theater_filter_0", com.belbedor.cgx.R.layout.activity_theater_filter);
            sKeys.put("layout/activity_vip_center_0", com.belbedor.cgx.R.layout.activity_vip_center);
            sKeys.put("layout/activity_web_0", com.belbedor.cgx.R.layout.activity_web);
            sKeys.put("layout/dialog_drama_info_bottom_sheet_0", com.belbedor.cgx.R.layout.dialog_drama_info_bottom_sheet);
            sKeys.put("layout/dialog_drama_share_0", com.belbedor.cgx.R.layout.dialog_drama_share);
            sKeys.put("layout/dialog_font_size_0", com.belbedor.cgx.R.layout.dialog_font_size);
            sKeys.put("layout/dialog_info_0", com.belbedor.cgx.R.layout.dialog_info);
            sKeys.put("layout/dialog_input_invite_code_0", com.belbedor.cgx.R.layout.dialog_input_invite_code);
            sKeys.put("layout/dialog_invite_share_0", com.belbedor.cgx.R.layout.dialog_invite_share);
            sKeys.put("layout/dialog_loading_0", com.belbedor.cgx.R.layout.dialog_loading);
            sKeys.put("layout/dialog_notice_0", com.belbedor.cgx.R.layout.dialog_notice);
            sKeys.put("layout/dialog_permissions_0", com.belbedor.cgx.R.layout.dialog_permissions);
            sKeys.put("layout/dialog_player_setting_0", com.belbedor.cgx.R.layout.dialog_player_setting);
            sKeys.put("layout/dialog_privacy_policy_0", com.belbedor.cgx.R.layout.dialog_privacy_policy);
            sKeys.put("layout/dialog_report_bottom_sheet_0", com.belbedor.cgx.R.layout.dialog_report_bottom_sheet);
            sKeys.put("layout/dialog_save_draft_0", com.belbedor.cgx.R.layout.dialog_save_draft);
            sKeys.put("layout/dialog_speed_0", com.belbedor.cgx.R.layout.dialog_speed);
            sKeys.put("layout/dialog_update_nickname_0", com.belbedor.cgx.R.layout.dialog_update_nickname);
            sKeys.put("layout/dialog_vip_payment_0", com.belbedor.cgx.R.layout.dialog_vip_payment);
            sKeys.put("layout/fragment_container_0", com.belbedor.cgx.R.layout.fragment_container);
            sKeys.put("layout/fragment_drama_player_0", com.belbedor.cgx.R.layout.fragment_drama_player);
            sKeys.put("layout/fragment_mine_0", com.belbedor.cgx.R.layout.fragment_mine);
            sKeys.put("layout/fragment_mine_sub_tab_0", com.belbedor.cgx.R.layout.fragment_mine_sub_tab);
            sKeys.put("layout/fragment_mine_tab_page_0", com.belbedor.cgx.R.layout.fragment_mine_tab_page);
            sKeys.put("layout/fragment_theater_0", com.belbedor.cgx.R.layout.fragment_theater);
            // fragment_web's entry, the layout resolved by the first case of the second switch in
            // getDataBinder.
            sKeys.put("layout/fragment_web_0", com.belbedor.cgx.R.layout.fragment_web);
            sKeys.put("layout/item_drama_review_summary_header_0", com.belbedor.cgx.R.layout.item_drama_review_summary_header);
            sKeys.put("layout/item_message_0", com.belbedor.cgx.R.layout.item_message);
            sKeys.put("layout/item_mine_drama_card_0", com.belbedor.cgx.R.layout.item_mine_drama_card);
            sKeys.put("layout/item_new_drama_card_0", com.belbedor.cgx.R.layout.item_new_drama_card);
            sKeys.put("layout/item_photo_preview_0", com.belbedor.cgx.R.layout.item_photo_preview);
            sKeys.put("layout/item_purchase_record_0", com.belbedor.cgx.R.layout.item_purchase_record);
            sKeys.put("layout/item_system_notification_0", com.belbedor.cgx.R.layout.item_system_notification);
            sKeys.put("layout/item_theater_drama_0", com.belbedor.cgx.R.layout.item_theater_drama);
            sKeys.put("layout/layout_drawer_left_0", com.belbedor.cgx.R.layout.layout_drawer_left);
            // Last of the 61 entries, one for each LAYOUT_ constant and each case in
            // getDataBinder.
            sKeys.put("layout/layout_toolbar_0", com.belbedor.cgx.R.layout.layout_toolbar);
        }
    }
}
