/*
 * Gives typed access to nineteen id-bearing views of the dialog_player_setting layout: ten
 * LinearLayout rows, two BLLinearLayout chip containers, two FrameLayouts each named alongside a
 * pair of plain background and circle views, and one TextView for a font size value. The binding
 * assigns these fields once in its constructor, and neither it nor its subclass attaches listeners
 * or sets state on them. Static inflate and bind overloads reach ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_player_setting. Those without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLLinearLayout;

@SuppressWarnings("unused")
public abstract class DialogPlayerSettingBinding extends ViewDataBinding {
  /**
   * flToggleDanmaku and flTogglePip share name stems with the vToggle…Bg and vToggle…Circle views
   * further down, but nothing in this class links or updates them.
   */
  @NonNull
  public final FrameLayout flToggleDanmaku;

  @NonNull
  public final FrameLayout flTogglePip;

  @NonNull
  public final BLLinearLayout llQualityChips;

  @NonNull
  public final BLLinearLayout llSpeedChips;

  @NonNull
  public final LinearLayout rowCast;

  @NonNull
  public final LinearLayout rowDanmaku;

  @NonNull
  public final LinearLayout rowDownload;

  @NonNull
  public final LinearLayout rowExitClear;

  @NonNull
  public final LinearLayout rowFontSize;

  @NonNull
  public final LinearLayout rowPip;

  @NonNull
  public final LinearLayout rowQuality;

  @NonNull
  public final LinearLayout rowReport;

  @NonNull
  public final LinearLayout rowSleepTimer;

  @NonNull
  public final LinearLayout rowSpeed;

  /**
   * This is the only TextView among the fields. The binding never writes to it, so its text stays
   * as the layout defines it until other code sets it.
   */
  @NonNull
  public final TextView tvFontSizeValue;

  @NonNull
  public final View vToggleDanmakuBg;

  @NonNull
  public final View vToggleDanmakuCircle;

  @NonNull
  public final View vTogglePipBg;

  @NonNull
  public final View vTogglePipCircle;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout. A
   * subclass must pass each view in this order, and a view of the wrong class fails at the cast
   * made before calling here.
   */
  public DialogPlayerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flToggleDanmaku, FrameLayout flTogglePip, BLLinearLayout llQualityChips,
      BLLinearLayout llSpeedChips, LinearLayout rowCast, LinearLayout rowDanmaku,
      LinearLayout rowDownload, LinearLayout rowExitClear, LinearLayout rowFontSize,
      LinearLayout rowPip, LinearLayout rowQuality, LinearLayout rowReport,
      LinearLayout rowSleepTimer, LinearLayout rowSpeed, TextView tvFontSizeValue,
      View vToggleDanmakuBg, View vToggleDanmakuCircle, View vTogglePipBg, View vTogglePipCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToggleDanmaku = flToggleDanmaku;
    this.flTogglePip = flTogglePip;
    this.llQualityChips = llQualityChips;
    this.llSpeedChips = llSpeedChips;
    this.rowCast = rowCast;
    this.rowDanmaku = rowDanmaku;
    this.rowDownload = rowDownload;
    this.rowExitClear = rowExitClear;
    this.rowFontSize = rowFontSize;
    this.rowPip = rowPip;
    this.rowQuality = rowQuality;
    this.rowReport = rowReport;
    this.rowSleepTimer = rowSleepTimer;
    this.rowSpeed = rowSpeed;
    this.tvFontSizeValue = tvFontSizeValue;
    this.vToggleDanmakuBg = vToggleDanmakuBg;
    this.vToggleDanmakuCircle = vToggleDanmakuCircle;
    this.vTogglePipBg = vTogglePipBg;
    this.vTogglePipCircle = vTogglePipCircle;
  }

  /**
   * Inflates with no parent and no attachment by going through the deprecated component overload
   * with the default component.
   */
  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned as this type without a
    // cast expression, unlike bind below.
    return ViewDataBinding.<DialogPlayerSettingBinding>inflateInternal(inflater, R.layout.dialog_player_setting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlayerSettingBinding>inflateInternal(inflater, R.layout.dialog_player_setting, root, attachToRoot, component);
  }

  public static DialogPlayerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPlayerSettingBinding)bind(component, view, R.layout.dialog_player_setting);
  }
}
