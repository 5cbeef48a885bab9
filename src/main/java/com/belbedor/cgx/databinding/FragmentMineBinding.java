/*
 * Holds typed references to the views of the fragment_mine layout, so the screen code can reach
 * its header, notification card, tab bar, search panel, edit and delete bars and side drawer
 * without finding each view by id. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_mine, and the bind overloads wrap a view
 * that is already inflated. The data binding library picks the concrete subclass for the layout,
 * such as FragmentMineBindingImpl. Every field is final and is assigned once in the constructor,
 * so the view references stay the same for the life of the binding.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belbedor.cgx.view.common.StateView;

/**
 * 我的页面 Fragment 布局
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Both headers are held at once: clLoggedInHeader here and clUnloggedHeader below are separate
   * views, and the screen code decides which one the user sees.
   */
  @NonNull
  public final ConstraintLayout clLoggedInHeader;

  @NonNull
  public final BLConstraintLayout clNotificationCard;

  @NonNull
  public final ConstraintLayout clUnloggedHeader;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final FrameLayout flDrawerOverlay;

  @NonNull
  public final BLFrameLayout flSearchInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivInviteIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMsgIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchInputIcon;

  @NonNull
  public final ImageView ivTrashIcon;

  @NonNull
  public final LinearLayout llContentArea;

  @NonNull
  public final LinearLayout llDeleteBar;

  @NonNull
  public final LinearLayout llDrawerFeedback;

  @NonNull
  public final LinearLayout llDrawerPanel;

  @NonNull
  public final LinearLayout llDrawerSettings;

  @NonNull
  public final LinearLayout llDrawerVip;

  @NonNull
  public final LinearLayout llEditTitleBar;

  /**
   * The type is ConstraintLayout even though the name starts with ll, so code that casts this
   * field or its layout params to LinearLayout's types would fail at run time.
   */
  @NonNull
  public final ConstraintLayout llInvite;

  /**
   * This is a ConstraintLayout like llInvite, not a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llMessage;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout llSearchTabBar;

  @NonNull
  public final LinearLayout llTabBar;

  /**
   * The search results list sits inside this refresh layout, so refresh and load-more gestures on
   * the search results are handled by this view and not by rvSearchResults.
   */
  @NonNull
  public final SmartRefreshLayout refreshSearch;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvDeleteText;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditDone;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvInviteSubtitle;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final BLTextView tvLoginBtn;

  @NonNull
  public final TextView tvMsgSubtitle;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSearchCountFavorite;

  @NonNull
  public final TextView tvSearchCountHistory;

  @NonNull
  public final TextView tvSearchCountLiked;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final BLTextView tvSearchTabFavorite;

  @NonNull
  public final BLTextView tvSearchTabHistory;

  @NonNull
  public final BLTextView tvSearchTabLiked;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final BLTextView tvTabFavorites;

  @NonNull
  public final BLTextView tvTabHistory;

  @NonNull
  public final BLTextView tvTabLikes;

  @NonNull
  public final View vOverlayBg;

  @NonNull
  public final View vSeparator;

  /**
   * The main tab pager is held next to the tvTab* and llTabBar views, but nothing in this class
   * links them; any syncing between the tabs and the pager is done outside this class.
   */
  @NonNull
  public final ViewPager2 vpMainTab;

  // Views the fragment also reads: header phone and VIP badge, unread badge, empty search state, side panel user.
  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final StateView svNoData;

  @NonNull
  public final ImageView ivDrawerAvatar;

  @NonNull
  public final TextView drawerNickname;

  @NonNull
  public final TextView drawerPhone;

  /**
   * Arguments are matched to fields by position only. Many parameters share a type, such as
   * TextView, so swapping two of them in a caller still compiles but leaves a field pointing at
   * the wrong view. The cast list in FragmentMineBindingImpl's super call must follow this exact
   * order.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoggedInHeader, BLConstraintLayout clNotificationCard,
      ConstraintLayout clUnloggedHeader, EditText etSearchInput, FrameLayout flDrawerOverlay,
      BLFrameLayout flSearchInput, ImageView ivAvatar, ImageView ivInviteIcon, ImageView ivMenu,
      ImageView ivMsgIcon, ImageView ivSearch, ImageView ivSearchInputIcon, ImageView ivTrashIcon,
      LinearLayout llContentArea, LinearLayout llDeleteBar, LinearLayout llDrawerFeedback,
      LinearLayout llDrawerPanel, LinearLayout llDrawerSettings, LinearLayout llDrawerVip,
      LinearLayout llEditTitleBar, ConstraintLayout llInvite, ConstraintLayout llMessage,
      LinearLayout llSearchBar, LinearLayout llSearchTabBar, LinearLayout llTabBar,
      SmartRefreshLayout refreshSearch, RecyclerView rvSearchResults, TextView tvDeleteText,
      TextView tvEdit, TextView tvEditDone, TextView tvEditTitle, TextView tvInviteSubtitle,
      TextView tvInviteTitle, TextView tvLikesCount, BLTextView tvLoginBtn, TextView tvMsgSubtitle,
      TextView tvMsgTitle, TextView tvNickname, TextView tvSearchCancel,
      TextView tvSearchCountFavorite, TextView tvSearchCountHistory, TextView tvSearchCountLiked,
      TextView tvSearchHint, BLTextView tvSearchTabFavorite, BLTextView tvSearchTabHistory,
      BLTextView tvSearchTabLiked, TextView tvSelectAll, TextView tvSelectedCount,
      TextView tvSlogan, TextView tvSubtitle, BLTextView tvTabFavorites, BLTextView tvTabHistory,
      BLTextView tvTabLikes, View vOverlayBg, View vSeparator, ViewPager2 vpMainTab,
      TextView tvPhone, ImageView ivVipBadge, TextView tvBadgeCount, StateView svNoData, ImageView ivDrawerAvatar, TextView drawerNickname, TextView drawerPhone) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observed
    // objects; FragmentMineBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoggedInHeader = clLoggedInHeader;
    this.clNotificationCard = clNotificationCard;
    this.clUnloggedHeader = clUnloggedHeader;
    this.etSearchInput = etSearchInput;
    this.flDrawerOverlay = flDrawerOverlay;
    this.flSearchInput = flSearchInput;
    this.ivAvatar = ivAvatar;
    this.ivInviteIcon = ivInviteIcon;
    this.ivMenu = ivMenu;
    this.ivMsgIcon = ivMsgIcon;
    this.ivSearch = ivSearch;
    this.ivSearchInputIcon = ivSearchInputIcon;
    this.ivTrashIcon = ivTrashIcon;
    this.llContentArea = llContentArea;
    this.llDeleteBar = llDeleteBar;
    this.llDrawerFeedback = llDrawerFeedback;
    this.llDrawerPanel = llDrawerPanel;
    this.llDrawerSettings = llDrawerSettings;
    this.llDrawerVip = llDrawerVip;
    this.llEditTitleBar = llEditTitleBar;
    this.llInvite = llInvite;
    this.llMessage = llMessage;
    this.llSearchBar = llSearchBar;
    this.llSearchTabBar = llSearchTabBar;
    this.llTabBar = llTabBar;
    this.refreshSearch = refreshSearch;
    this.rvSearchResults = rvSearchResults;
    this.tvDeleteText = tvDeleteText;
    this.tvEdit = tvEdit;
    this.tvEditDone = tvEditDone;
    this.tvEditTitle = tvEditTitle;
    this.tvInviteSubtitle = tvInviteSubtitle;
    this.tvInviteTitle = tvInviteTitle;
    this.tvLikesCount = tvLikesCount;
    this.tvLoginBtn = tvLoginBtn;
    this.tvMsgSubtitle = tvMsgSubtitle;
    this.tvMsgTitle = tvMsgTitle;
    this.tvNickname = tvNickname;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSearchCountFavorite = tvSearchCountFavorite;
    this.tvSearchCountHistory = tvSearchCountHistory;
    this.tvSearchCountLiked = tvSearchCountLiked;
    this.tvSearchHint = tvSearchHint;
    this.tvSearchTabFavorite = tvSearchTabFavorite;
    this.tvSearchTabHistory = tvSearchTabHistory;
    this.tvSearchTabLiked = tvSearchTabLiked;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSlogan = tvSlogan;
    this.tvSubtitle = tvSubtitle;
    this.tvTabFavorites = tvTabFavorites;
    this.tvTabHistory = tvTabHistory;
    this.tvTabLikes = tvTabLikes;
    this.vOverlayBg = vOverlayBg;
    this.vSeparator = vSeparator;
    this.vpMainTab = vpMainTab;
    this.tvPhone = tvPhone;
    this.ivVipBadge = ivVipBadge;
    this.tvBadgeCount = tvBadgeCount;
    this.svNoData = svNoData;
    this.ivDrawerAvatar = ivDrawerAvatar;
    this.drawerNickname = drawerNickname;
    this.drawerPhone = drawerPhone;
  }

  /**
   * Uses the library's default binding component, so callers that need no custom component only
   * pass the inflater, parent and attach flag.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine, adds it to root only when attachToRoot is
    // true, and returns the binding mapped to that layout.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root element's layout parameters are not resolved against any
   * container; the caller must set them, or use the overload that takes a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new view tree is returned detached, and the caller must add
    // the root to a parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view tree that is already inflated from fragment_mine; the view must be the layout's
   * root for the binding to map its ids.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for fragment_mine; a view from another
    // layout does not produce this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
