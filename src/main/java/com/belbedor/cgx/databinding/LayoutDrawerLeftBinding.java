/*
 * Exposes the views of the left drawer layout. These are an avatar and nickname, a login hint,
 * likes and favorites rows with a badge, a functions card, and a history card and container with
 * an empty-history text. There is also a message section with a header, a more text and an
 * empty-message text. Static bind and inflate overloads produce the binding. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to deprecated overloads, which
 * call ViewDataBinding with R.layout.layout_drawer_left.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

public abstract class LayoutDrawerLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed only as View, so without a cast callers have only generic View operations such as
   * visibility and no ImageView methods.
   */
  @NonNull
  public final View ivLikeBadge;

  @NonNull
  public final LinearLayout llFavoritesRow;

  @NonNull
  public final BLLinearLayout llFunctionsCard;

  /**
   * Named like a LinearLayout but typed as BLRelativeLayout, so use the declared type when adding
   * children or building layout params.
   */
  @NonNull
  public final BLRelativeLayout llHistoryCard;

  @NonNull
  public final LinearLayout llHistoryContainer;

  @NonNull
  public final LinearLayout llLikesRow;

  @NonNull
  public final LinearLayout llMessageHeader;

  @NonNull
  public final LinearLayout llMessageSection;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvNoMessage;

  /**
   * Takes fourteen views in alphabetical order of their field names and keeps each in a final
   * field.
   */
  public LayoutDrawerLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, View ivLikeBadge, LinearLayout llFavoritesRow,
      BLLinearLayout llFunctionsCard, BLRelativeLayout llHistoryCard,
      LinearLayout llHistoryContainer, LinearLayout llLikesRow, LinearLayout llMessageHeader,
      LinearLayout llMessageSection, TextView tvLoginHint, TextView tvMore, TextView tvNickname,
      TextView tvNoHistory, TextView tvNoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLikeBadge = ivLikeBadge;
    this.llFavoritesRow = llFavoritesRow;
    this.llFunctionsCard = llFunctionsCard;
    this.llHistoryCard = llHistoryCard;
    this.llHistoryContainer = llHistoryContainer;
    this.llLikesRow = llLikesRow;
    this.llMessageHeader = llMessageHeader;
    this.llMessageSection = llMessageSection;
    this.tvLoginHint = tvLoginHint;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvNoHistory = tvNoHistory;
    this.tvNoMessage = tvNoMessage;
  }

  public static LayoutDrawerLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the drawer is added to root at once. With false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDrawerLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDrawerLeftBinding) ViewDataBinding.bind(component, view, R.layout.layout_drawer_left);
  }

  @Deprecated
  @NonNull
  public static LayoutDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDrawerLeftBinding>inflateInternal(inflater, R.layout.layout_drawer_left, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view stands alone, and the caller
    // has to attach it.
    return ViewDataBinding.<LayoutDrawerLeftBinding>inflateInternal(inflater, R.layout.layout_drawer_left, null, false, component);
  }
}
