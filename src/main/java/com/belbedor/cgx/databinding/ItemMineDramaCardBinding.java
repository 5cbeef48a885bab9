/*
 * Declares the typed holder for the user's own drama card: ten view references plus three bindable
 * values for card mode, edit mode and selection. Setters are abstract so the subclass can mark
 * dirty bits and schedule a rebind, while the getters only read the public fields. Static
 * factories inflate item_mine_drama_card, or bind an existing view of that layout, through the
 * data binding runtime.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

public abstract class ItemMineDramaCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LinearLayout llLikeInfo;

  @NonNull
  public final TextView tvEpisodeBadge;

  @NonNull
  public final TextView tvEpisodeInfo;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * ItemMineDramaCardBindingImpl only stores this value; its executeBindings never reads it, so
   * changing it alters no view.
   */
  @Bindable
  public int mCardMode;

  /**
   * On rebind, decides whether ivCheckbox is VISIBLE or GONE.
   */
  @Bindable
  public boolean mIsEditMode;

  /**
   * On rebind, chooses between the checked and unchecked checkbox drawables.
   */
  @Bindable
  public boolean mIsSelected;

  /**
   * Views arrive already cast by the subclass. tvTag is declared as a BLTextView rather than a
   * plain TextView, so the subclass must supply that exact type.
   */
  public ItemMineDramaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckbox, ImageView ivCover, ImageView ivHeart, LinearLayout llLikeInfo,
      TextView tvEpisodeBadge, TextView tvEpisodeInfo, TextView tvLikeCount,
      TextView tvProgressText, BLTextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckbox = ivCheckbox;
    this.ivCover = ivCover;
    this.ivHeart = ivHeart;
    this.llLikeInfo = llLikeInfo;
    this.tvEpisodeBadge = tvEpisodeBadge;
    this.tvEpisodeInfo = tvEpisodeInfo;
    this.tvLikeCount = tvLikeCount;
    this.tvProgressText = tvProgressText;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setCardMode(int cardMode);

  /**
   * Returns the last value stored through setCardMode, or 0 before any call, because that is the
   * default for an int field.
   */
  public int getCardMode() {
    return mCardMode;
  }

  public abstract void setIsEditMode(boolean isEditMode);

  public boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemMineDramaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineDramaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineDramaCardBinding>inflateInternal(inflater, R.layout.item_mine_drama_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineDramaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineDramaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the root.
    return ViewDataBinding.<ItemMineDramaCardBinding>inflateInternal(inflater, R.layout.item_mine_drama_card, null, false, component);
  }

  public static ItemMineDramaCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineDramaCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast narrows the binding that the runtime returns.
    return (ItemMineDramaCardBinding)bind(component, view, R.layout.item_mine_drama_card);
  }
}
