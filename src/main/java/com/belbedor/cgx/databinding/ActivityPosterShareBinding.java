/*
 * Holds typed references to the poster share layout's views: a back image, a poster card with
 * cover, title, episode count and QR image views, and three action rows. Instances come from the
 * static factories, which either inflate the layout or attach to an already inflated view. The
 * protected constructor stores each view once in a final field.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

/**
 * Binding for R.layout.activity_poster_share.
 */
public abstract class ActivityPosterShareBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivQrcode;

    @NonNull
    public final android.widget.LinearLayout llPosterCard;

    @NonNull
    public final android.widget.LinearLayout llSaveAlbum;

    @NonNull
    public final android.widget.LinearLayout llShareMoments;

    @NonNull
    public final android.widget.LinearLayout llShareWechat;

    @NonNull
    public final android.widget.TextView tvDramaTitle;

    @NonNull
    public final android.widget.TextView tvEpisodeCount;

    /**
     * Parameters follow alphabetical field order, not layout order, so a subclass must match
     * positions carefully; the Impl, for instance, passes slot 2 (ll_poster_card) as llPosterCard.
     */
    protected ActivityPosterShareBinding(Object component, View root, int localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.ImageView ivCover,
            android.widget.ImageView ivQrcode,
            android.widget.LinearLayout llPosterCard,
            android.widget.LinearLayout llSaveAlbum,
            android.widget.LinearLayout llShareMoments,
            android.widget.LinearLayout llShareWechat,
            android.widget.TextView tvDramaTitle,
            android.widget.TextView tvEpisodeCount) {
        super(component, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivQrcode = ivQrcode;
        this.llPosterCard = llPosterCard;
        this.llSaveAlbum = llSaveAlbum;
        this.llShareMoments = llShareMoments;
        this.llShareWechat = llShareWechat;
        this.tvDramaTitle = tvDramaTitle;
        this.tvEpisodeCount = tvEpisodeCount;
    }

    @NonNull
    public static ActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot as true adds the inflated views to root in one step.
        return inflateInternal(inflater, R.layout.activity_poster_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_poster_share, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPosterShareBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view under the default component; the cast assumes
        // the view was inflated from the poster share layout.
        return (ActivityPosterShareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_poster_share);
    }
}
