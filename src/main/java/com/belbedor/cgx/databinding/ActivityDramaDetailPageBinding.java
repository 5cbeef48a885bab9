/*
 * Holds typed references to the views of the activity_drama_detail_page layout, so callers can
 * reach each view without findViewById. An instance comes from one of the inflate overloads, which
 * build the tree from R.layout.activity_drama_detail_page, or from bind on a tree already inflated
 * from that layout. In both cases ActivityDramaDetailPageBindingImpl fills the final fields once,
 * in its constructor. After that they can be read directly but never replaced.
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
 * Binding for R.layout.activity_drama_detail_page.
 */
public abstract class ActivityDramaDetailPageBinding extends ViewDataBinding {

    @NonNull
    public final com.belbedor.cgx.ui.main.view.DramaRecommendView dramaRecommendView;

    @NonNull
    public final android.widget.FrameLayout flFavoriteBtn;

    @NonNull
    public final android.widget.FrameLayout flWatchBtn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPoster;

    @NonNull
    public final android.widget.LinearLayout llRatingArea;

    @NonNull
    public final android.widget.LinearLayout llTagPills;

    @NonNull
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar mrbRating;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReviews;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAllReviews;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCast;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFavoriteText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReviewHeader;

    @NonNull
    public final com.ctetin.expandabletextviewlibrary.ExpandableTextView tvSynopsis;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWatchPrompt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWatchText;

    @NonNull
    public final android.view.View vStatusBarSpacer;

    /**
     * Only subclasses call this. Every view is passed by position and several share a type, so
     * swapping two AppCompatTextViews in the subclass's super call would still compile but would
     * bind the wrong views. localFieldCount is handed to ViewDataBinding, which sizes its array of
     * observed-field listeners from it.
     */
    protected ActivityDramaDetailPageBinding(Object component, View root, int localFieldCount,
            com.belbedor.cgx.ui.main.view.DramaRecommendView dramaRecommendView,
            android.widget.FrameLayout flFavoriteBtn,
            android.widget.FrameLayout flWatchBtn,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            androidx.appcompat.widget.AppCompatImageView ivMore,
            androidx.appcompat.widget.AppCompatImageView ivPoster,
            android.widget.LinearLayout llRatingArea,
            android.widget.LinearLayout llTagPills,
            me.zhanghai.android.materialratingbar.MaterialRatingBar mrbRating,
            androidx.recyclerview.widget.RecyclerView rvReviews,
            androidx.appcompat.widget.AppCompatTextView tvAllReviews,
            androidx.appcompat.widget.AppCompatTextView tvCast,
            androidx.appcompat.widget.AppCompatTextView tvFavoriteText,
            androidx.appcompat.widget.AppCompatTextView tvInfo,
            androidx.appcompat.widget.AppCompatTextView tvReviewHeader,
            com.ctetin.expandabletextviewlibrary.ExpandableTextView tvSynopsis,
            androidx.appcompat.widget.AppCompatTextView tvTitle,
            androidx.appcompat.widget.AppCompatTextView tvWatchPrompt,
            androidx.appcompat.widget.AppCompatTextView tvWatchText,
            android.view.View vStatusBarSpacer) {
        super(component, root, localFieldCount);
        // Each field is assigned exactly once here, which is what lets it be final. A null
        // argument is stored as it is, whatever the @NonNull annotation says.
        this.dramaRecommendView = dramaRecommendView;
        this.flFavoriteBtn = flFavoriteBtn;
        this.flWatchBtn = flWatchBtn;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivPoster = ivPoster;
        this.llRatingArea = llRatingArea;
        this.llTagPills = llTagPills;
        this.mrbRating = mrbRating;
        this.rvReviews = rvReviews;
        this.tvAllReviews = tvAllReviews;
        this.tvCast = tvCast;
        this.tvFavoriteText = tvFavoriteText;
        this.tvInfo = tvInfo;
        this.tvReviewHeader = tvReviewHeader;
        this.tvSynopsis = tvSynopsis;
        this.tvTitle = tvTitle;
        this.tvWatchPrompt = tvWatchPrompt;
        this.tvWatchText = tvWatchText;
        this.vStatusBarSpacer = vStatusBarSpacer;
    }

    /**
     * Inflates the layout and returns its binding. When attachToRoot is false, root is used only
     * for layout parameters, following the LayoutInflater rule. The default DataBindingComponent
     * is passed, so any component set through DataBindingUtil.setDefaultComponent applies.
     */
    @NonNull
    public static ActivityDramaDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_drama_detail_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false, so the caller
     * attaches the returned root itself, for example through setContentView.
     */
    @NonNull
    public static ActivityDramaDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_drama_detail_page, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDramaDetailPageBinding bind(@NonNull View view) {
        return (ActivityDramaDetailPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_drama_detail_page);
    }
}
