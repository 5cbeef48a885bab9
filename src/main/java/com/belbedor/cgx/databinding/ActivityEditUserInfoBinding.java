/*
 * Declares the typed holder for the activity_edit_user_info layout: sixteen public final fields
 * covering four BLConstraintLayouts, three image views, eight text views and the included toolbar
 * binding, each assigned once in the constructor. Static bind and inflate overloads route to
 * ViewDataBinding's bind or inflateInternal with this layout id, which creates the concrete
 * subclass. The overloads without a component use DataBindingUtil's default component.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  /**
   * Fields are final, so pointing the binding at a new view tree means creating a new binding
   * instead of reassigning these.
   */
  @NonNull
  public final BLConstraintLayout clAvatar;

  @NonNull
  public final BLConstraintLayout clGender;

  @NonNull
  public final BLConstraintLayout clInviteCode;

  @NonNull
  public final BLConstraintLayout clNickname;

  /**
   * Holds the included toolbar's own binding rather than a plain view, so its views are reached
   * through includeToolbar's fields.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGenderArrow;

  @NonNull
  public final AppCompatImageView ivNicknameArrow;

  @NonNull
  public final TextView tvAvatarHint;

  @NonNull
  public final TextView tvCopyInvite;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCodeLabel;

  @NonNull
  public final TextView tvNicknameLabel;

  @NonNull
  public final TextView tvNicknameValue;

  /**
   * Parameters arrive in alphabetical field order, not tree order. The subclass must pass the
   * matching slot entries in exactly this order, with _localFieldCount telling the base how many
   * observed fields it tracks.
   */
  public ActivityEditUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLConstraintLayout clAvatar, BLConstraintLayout clGender,
      BLConstraintLayout clInviteCode, BLConstraintLayout clNickname,
      LayoutToolbarBinding includeToolbar, AppCompatImageView ivAvatar,
      AppCompatImageView ivGenderArrow, AppCompatImageView ivNicknameArrow, TextView tvAvatarHint,
      TextView tvCopyInvite, TextView tvGenderLabel, TextView tvGenderValue, TextView tvInviteCode,
      TextView tvInviteCodeLabel, TextView tvNicknameLabel, TextView tvNicknameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.clGender = clGender;
    this.clInviteCode = clInviteCode;
    this.clNickname = clNickname;
    this.includeToolbar = includeToolbar;
    this.ivAvatar = ivAvatar;
    this.ivGenderArrow = ivGenderArrow;
    this.ivNicknameArrow = ivNicknameArrow;
    this.tvAvatarHint = tvAvatarHint;
    this.tvCopyInvite = tvCopyInvite;
    this.tvGenderLabel = tvGenderLabel;
    this.tvGenderValue = tvGenderValue;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeLabel = tvInviteCodeLabel;
    this.tvNicknameLabel = tvNicknameLabel;
    this.tvNicknameValue = tvNicknameValue;
  }

  /**
   * Binds an existing view tree from this layout using the default component.
   */
  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the new tree to root.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated forms take the component explicitly. The cast relies on this layout id selecting a
   * binding of this type.
   */
  @Deprecated
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditUserInfoBinding)inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  /**
   * With no parent, root layout params are not resolved, and the tree stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditUserInfoBinding)inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }
}
