/*
 * Declares the typed holder for the activity_invite_friends layout: twenty-three public final
 * fields, each assigned once in the constructor. They cover image, text, frame and
 * BLConstraintLayout views, a LinearLayout, two plain View fields and the included toolbar
 * binding. Static bind and inflate overloads send every request to ViewDataBinding's bind or
 * inflateInternal with this layout id, which supplies the concrete subclass. The forms without a
 * component argument use DataBindingUtil's default component.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLConstraintLayout;

public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView, matching the cast the subclass applies. Changing this view's tag
   * in the layout changes the field's type and breaks callers that rely on it.
   */
  @NonNull
  public final AppCompatTextView btnInviteNow;

  @NonNull
  public final FrameLayout flProgressSection;

  @NonNull
  public final FrameLayout flProgressTrack;

  /**
   * imageView2, imageView3, imageView4 and textView3 are plain framework ImageView and TextView
   * fields, unlike the AppCompat-typed ones.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Holds the included toolbar's binding; its views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivCardInner;

  @NonNull
  public final AppCompatImageView ivCompletionBadge;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivStep1Icon;

  @NonNull
  public final AppCompatImageView ivStep2Icon;

  @NonNull
  public final AppCompatImageView ivStep3Icon;

  @NonNull
  public final BLConstraintLayout layoutPlanA;

  @NonNull
  public final BLConstraintLayout layoutPlanB;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final AppCompatTextView tvPlanATitle;

  @NonNull
  public final AppCompatTextView tvPlanBDesc;

  @NonNull
  public final AppCompatTextView tvPlanBTitle;

  @NonNull
  public final AppCompatTextView tvTagline;

  /**
   * vProgressFill and vProgressTrack are typed as plain View, so size or colour changes go through
   * View methods or layout params.
   */
  @NonNull
  public final View vProgressFill;

  @NonNull
  public final View vProgressTrack;

  /**
   * Receives the located views in alphabetical field order. A subclass must pass the matching slot
   * entries in that order, with _localFieldCount giving the number of observed fields the base
   * tracks.
   */
  public ActivityInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnInviteNow, FrameLayout flProgressSection, FrameLayout flProgressTrack,
      ImageView imageView2, ImageView imageView3, ImageView imageView4,
      LayoutToolbarBinding includeToolbar, AppCompatImageView ivCardInner,
      AppCompatImageView ivCompletionBadge, AppCompatImageView ivHero,
      AppCompatImageView ivStep1Icon, AppCompatImageView ivStep2Icon, AppCompatImageView ivStep3Icon,
      BLConstraintLayout layoutPlanA, BLConstraintLayout layoutPlanB, LinearLayout llSteps,
      TextView textView3, AppCompatTextView tvPlanATitle, AppCompatTextView tvPlanBDesc,
      AppCompatTextView tvPlanBTitle, AppCompatTextView tvTagline, View vProgressFill,
      View vProgressTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteNow = btnInviteNow;
    this.flProgressSection = flProgressSection;
    this.flProgressTrack = flProgressTrack;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.includeToolbar = includeToolbar;
    this.ivCardInner = ivCardInner;
    this.ivCompletionBadge = ivCompletionBadge;
    this.ivHero = ivHero;
    this.ivStep1Icon = ivStep1Icon;
    this.ivStep2Icon = ivStep2Icon;
    this.ivStep3Icon = ivStep3Icon;
    this.layoutPlanA = layoutPlanA;
    this.layoutPlanB = layoutPlanB;
    this.llSteps = llSteps;
    this.textView3 = textView3;
    this.tvPlanATitle = tvPlanATitle;
    this.tvPlanBDesc = tvPlanBDesc;
    this.tvPlanBTitle = tvPlanBTitle;
    this.tvTagline = tvTagline;
    this.vProgressFill = vProgressFill;
    this.vProgressTrack = vProgressTrack;
  }

  /**
   * Binds an existing view tree from this layout using the default component.
   */
  public static ActivityInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the new tree to root.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated forms take the component directly. The cast relies on this layout id selecting a
   * binding of this type.
   */
  @Deprecated
  public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteFriendsBinding)bind(component, view, R.layout.activity_invite_friends);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInviteFriendsBinding)inflateInternal(inflater, R.layout.activity_invite_friends, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attachment, root layout params are not resolved against a parent,
   * and the caller must add the view itself.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInviteFriendsBinding)inflateInternal(inflater, R.layout.activity_invite_friends, null, false, component);
  }
}
