/*
 * Holds one final, non-null reference to each view with an id in the drama share dialog layout.
 * These are the root FrameLayout, a share panel with a title, and three clickable containers, each
 * with its own icon. Each static bind and inflate overload passes R.layout.dialog_drama_share to
 * ViewDataBinding's bind or inflateInternal and casts the result to this type. When no component
 * is given, the default component from DataBindingUtil is used.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLLinearLayout;

public abstract class DialogDramaShareBinding extends ViewDataBinding {

    /**
     * Root view of the layout. The subclass passes binding slot 0 here.
     */
    @NonNull public final FrameLayout flRoot;
    @NonNull public final FrameLayout flShareMoments;
    @NonNull public final FrameLayout flSharePoster;
    @NonNull public final FrameLayout flShareWechat;
    @NonNull public final AppCompatImageView ivShareMoments;
    @NonNull public final AppCompatImageView ivSharePoster;
    @NonNull public final AppCompatImageView ivShareWechat;
    /**
     * Panel of the BLLinearLayout type that holds the title and share options, filled from slot 1.
     */
    @NonNull public final BLLinearLayout llSharePanel;
    @NonNull public final AppCompatTextView tvShareTitle;

    /**
     * The arguments follow alphabetical field order, and the subclass must cast each slot to the
     * matching type. _localFieldCount is 0 for this layout.
     */
    public DialogDramaShareBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        FrameLayout flRoot,
        FrameLayout flShareMoments,
        FrameLayout flSharePoster,
        FrameLayout flShareWechat,
        AppCompatImageView ivShareMoments,
        AppCompatImageView ivSharePoster,
        AppCompatImageView ivShareWechat,
        BLLinearLayout llSharePanel,
        AppCompatTextView tvShareTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.flRoot = flRoot;
        this.flShareMoments = flShareMoments;
        this.flSharePoster = flSharePoster;
        this.flShareWechat = flShareWechat;
        this.ivShareMoments = ivShareMoments;
        this.ivSharePoster = ivSharePoster;
        this.ivShareWechat = ivShareWechat;
        this.llSharePanel = llSharePanel;
        this.tvShareTitle = tvShareTitle;
    }

    /**
     * The view must be the root of this layout, or the cast in the two-argument bind can fail.
     */
    public static DialogDramaShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDramaShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDramaShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class to build. The result is cast here.
        return (DialogDramaShareBinding)bind(component, view, R.layout.dialog_drama_share);
    }

    @Deprecated
    @NonNull
    public static DialogDramaShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DialogDramaShareBinding)inflateInternal(inflater, R.layout.dialog_drama_share, parent, attachToParent, component);
    }

    @NonNull
    public static DialogDramaShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument inflate with the default component, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDramaShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null for the parent and false for attaching, so the root gets no layout
        // parameters from a parent.
        return (DialogDramaShareBinding)inflateInternal(inflater, R.layout.dialog_drama_share, null, false, component);
    }

}
